package app.json;

import androidx.appcompat.widget.m_2;

import a9.TypeToken;

import app.http.RequestBody;
import app.http.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import sd.Converter;
import sd.Retrofit;

import u8.Gson;
import u8.TypeAdapter;

/**
 * Serializes with the supplied Gson instance, so requests and responses share its registered
 * adapters and settings.
 */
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
        // The adapter is looked up once per type here, when the converter is built, not on each
        // conversion.
        final TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));

        return new m_2(gson, adapter);
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(final Type type) {
        final TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));

        return new JsonRequestBodyConverter<>(gson, adapter);
    }
}
