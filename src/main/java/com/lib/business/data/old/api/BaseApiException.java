package com.lib.business.data.old.api;

/**
 * 基础异常
 *
 */
public class BaseApiException extends Exception {

}
