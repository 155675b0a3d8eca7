/*
 * Empty class in the test package; it declares no members.
 */
package com.prinenor.commonlibrary.test;

public class test {
}
