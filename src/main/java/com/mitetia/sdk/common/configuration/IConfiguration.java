package com.mitetia.sdk.common.configuration;

/**
 * The configuration the core holds.
 */
public interface IConfiguration {

    /**
     * Where a configuration came from; the name is mixed into its hash.
     */
    enum ConfigSource {
        NotSet("notSet"),
        JsonString("jsonString");

        private final String name;

        ConfigSource(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
