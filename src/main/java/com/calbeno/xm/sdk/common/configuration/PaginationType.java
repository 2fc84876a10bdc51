package com.calbeno.xm.sdk.common.configuration;

/**
 * How the survey pages its questions.
 */
public enum PaginationType {
    DEFAULT,
    SINGLE_PAGE,
    MULTI_PAGE;

    /**
     * Matches the name ignoring case and with "-" read as "_"; anything else is DEFAULT.
     */
    public static PaginationType getPaginationTypeForString(String type) {
        if (type != null) {
            for (PaginationType value : values()) {
                if (value.name().equalsIgnoreCase(type.replace('-', '_'))) {
                    return value;
                }
            }
        }
        return DEFAULT;
    }
}
