/*
 * Empty model class with no fields or methods.
 */
package cn.com.minofen.store.model.activity;

public class JoinActivityBean {
}
