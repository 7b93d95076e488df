/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.easy.clean.bean;

public class CXPayBean {
}
