/*
 * Empty base class that ShareLayoutBean extends; it adds no members or behaviour.
 */
package com.weldeza.exercise.bean;

public class BaseBean {
}
