package com.weldeza.exercise.bean;

/**
 * 测试接口
 */
public class TestBean {
}
