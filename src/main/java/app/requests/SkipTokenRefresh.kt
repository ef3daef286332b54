package app.requests

/**
 * Annotation for [Request] handling in [TokenErrorInterceptor]
 *
 *
 * We need to skip token refresh logic while we are doing it.
 *
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipTokenRefresh
