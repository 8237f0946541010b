package cn.com.minofen.store.model.login;

/**
 * 修改密码
 */
public class ModifyPasswordBean {
}
