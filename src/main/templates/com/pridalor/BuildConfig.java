package com.pridalor;

// What Android's Gradle plugin would generate; BASE_URL comes from the pom's base.url property.
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.pridalor";
    public static final String BASE_URL = "${base.url}";
}
