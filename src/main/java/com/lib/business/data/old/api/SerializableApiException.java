/*
 * Gives this exception type a fixed serialVersionUID for serialization.
 */
package com.lib.business.data.old.api;

public class SerializableApiException extends BaseApiException {

    private static final long serialVersionUID = 4658308128254827562L;

}
