/*
 * Retrofit converter factory built on one Gson instance. Responses are decoded by delegating to a
 * GsonConverterFactory made from that same Gson. Requests are encoded by JsonRequestBodyConverter
 * with the adapter Gson resolves for the declared type.
 */
package app.json;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(
        Type type,
        Annotation[] annotations,
        Retrofit retrofit
    ) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        // A new GsonConverterFactory is created on every call, but it wraps this same Gson, so its
        // configuration applies to responses.
        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved once, when the converter is created, and then reused for every
        // value the converter writes.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        return new JsonRequestBodyConverter<>(gson, adapter);
    }
}
