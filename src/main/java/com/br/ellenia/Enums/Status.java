/*
 * Pairs each status with a display label and an integer code: HTTP codes for the HTTP statuses,
 * plus 1 and 2 for the generic and pending errors. GetEnumByValue maps a code back to its
 * constant.
 */
package com.br.ellenia.Enums;

public enum Status {

    OK("OK", 200),
    Accepted("Accepted", 202),
    NOCONTENT("No Content", 204),
    GENERICERROR("Generic", 1),
    BadRequest("Bad Request", 400),
    Unauthorized("Unauthorized", 401),
    Forbidden("Forbidden", 403),
    NotFound("Not Found", 404),
    MethodNotAllowed("Method Not Allowed", 405),
    NotAcceptable("Not Acceptable", 406),
    ProxyAuthenticationRequired("Proxy Authentication Required", 407),
    RequestTimeout("Request Timeout", 408),
    Conflict("Conflict", 409),
    Gone("Gone", 410),
    LengthRequired("Length Required", 411),
    PreconditionFailed("Precondition Failed", 412),
    RequestEntityTooLarge("Request Entity Too Large", 413),
    RequestURITooLong("Request-URI Too Long", 414),
    UnsupportedMediaType("Unsupported Media Type", 415),
    RequestedRangeNotSatisfiable("Requested Range Not Satisfiable", 416),
    ExpectationFailed("Expectation Failed", 417),
    InternalServerError("Internal Server Error", 500),
    NotImplemented("Not Implemented", 501),
    BadGateway("Bad Gateway", 502),
    ServiceUnavailable("Service Unavailable", 503),
    GatewayTimeout("Gateway Timeout", 504),
    HTTPVersionNotSupported("HTTP Version Not Supported", 505),
    PENDINGERROR("Pend\u00eancia", 2);

    /**
     * Linear scan over all constants; codes are unique, so a match is exact, e.g. 404 gives
     * NotFound, while an unlisted 418 falls back to GENERICERROR.
     */
    public static Status GetEnumByValue(int value) {
        Status[] array = values();
        for (Status modo: array) {
            if (modo.intValue == value) {
                return modo;
            }
        }
        return GENERICERROR;
    }

    private String stringValue;

    private int intValue;

    Status(String toString, int value) {
        stringValue = toString;
        intValue = value;
    }

    public int getIntValue() {

        return this.intValue;
    }

    /**
     * Returns the label, not the constant name: NotFound prints as "Not Found", so Status.valueOf
     * cannot parse this output.
     */
    @Override
    public String toString() {
        return stringValue;
    }
}
