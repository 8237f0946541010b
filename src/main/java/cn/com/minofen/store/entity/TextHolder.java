/*
 * Carries one text; posting an instance triggers forced logout in BaseActivity, which shows this
 * text as a toast.
 */
package cn.com.minofen.store.entity;

public class TextHolder {
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
