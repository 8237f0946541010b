package cn.jpush.android.data;

import java.io.Serializable;

/**
 * Stands in for the push service SDK's PushEntity (one pushed message),
 * which can't be had.
 */
public class PushEntity implements Serializable {

	public String appKey;

	public String message;

	public String contentType;

	public String title;

	public String extras;

	public String messageId;

	public String richContent;

	public String packageName;

	public boolean hasRichContent() {
		return richContent != null && richContent.length() > 0;
	}
}
