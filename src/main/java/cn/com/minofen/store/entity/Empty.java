/*
 * Class with no fields or methods; an instance carries only its type.
 */
package cn.com.minofen.store.entity;

public class Empty {
}
