/*
 * Turns a value into a JSON request body. The type adapter writes it through a Gson-configured
 * JsonWriter into an in-memory Okio buffer as UTF-8, and the bytes become a RequestBody typed
 * application/json.
 */
package app.json;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.Companion.get("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;

    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(final Gson gson, final TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(final T value) throws IOException {
        final Buffer buffer = new Buffer();
        final Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // newJsonWriter applies this Gson's writer settings, such as null serialization and HTML
        // escaping.
        final JsonWriter jsonWriter = gson.newJsonWriter(writer);

        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter, which can still hold characters.
        // Reading the buffer before this could miss the tail of the JSON.
        jsonWriter.close();

        // readByteString(buffer.size()) takes every written byte and leaves the buffer empty.
        return RequestBody.Companion.create(buffer.readByteString(buffer.size()), MEDIA_TYPE);
    }
}
