/*
 * Declares an empty class with no fields or methods of its own.
 */
package cn.com.minofen.store.model.register;

public class CompanyVerifyBean {
}
