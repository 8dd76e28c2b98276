package com.weldeza.exercise.bean;

/**
 * 邀请红包
 */
public class InviteBean {
}
