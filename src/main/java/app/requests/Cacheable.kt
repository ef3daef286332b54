package app.requests

/**
 * Marks a service method whose responses may be served from the HTTP cache for 10 minutes
 * (see RequestHelper.CacheControlInterceptor).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable
