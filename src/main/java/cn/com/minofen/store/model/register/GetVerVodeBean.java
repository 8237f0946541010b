package cn.com.minofen.store.model.register;

/**
 * 发送验证码
 */
public class GetVerVodeBean {
}
