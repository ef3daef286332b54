/*
 * Marks Retrofit methods whose requests HeaderInterceptor sends without a bearer token.
 */
package app.requests

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipAuthHeader
