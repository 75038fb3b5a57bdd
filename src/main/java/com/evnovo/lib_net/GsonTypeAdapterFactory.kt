/*
 * Wraps every Gson adapter so that a value which fails to parse becomes null instead of failing
 * the whole response. After a failure, the rest of the bad value is skipped. This leaves the
 * reader at the next field or element, so the enclosing object or array keeps parsing. Writes go
 * straight to the wrapped adapter.
 */
package com.evnovo.lib_net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GsonTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter returns the next adapter after this factory, so the wrapper never
        // wraps itself. With a null gson, reads give null and writes emit nothing.
        val adapter = gson?.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = adapter?.write(out, value) ?: Unit

            override fun read(jr: JsonReader): T? = try {
                adapter?.read(jr)
            } catch (e: Throwable) {
                consumeAll(jr)
                null
            }

            // Skips one value: a scalar in one read, an array or object together with everything
            // nested in it, or a field name plus the value after it. Numbers are read as strings,
            // so a number of any size is skipped without conversion.
            private fun consumeAll(jr: JsonReader) {
                if (jr.hasNext()) {
                    val token = jr.peek()
                    if (token == JsonToken.STRING) {
                        jr.nextString()
                    } else if (token == JsonToken.BEGIN_ARRAY) {
                        jr.beginArray()
                        while (jr.hasNext()) consumeAll(jr)
                        jr.endArray()
                    } else if (token == JsonToken.BEGIN_OBJECT) {
                        jr.beginObject()
                        while (jr.hasNext()) consumeAll(jr)
                        jr.endObject()
                    } else if (token == JsonToken.END_ARRAY) {
                        jr.endArray()
                    } else if (token == JsonToken.END_OBJECT) {
                        jr.endObject()
                    } else if (token == JsonToken.NUMBER) {
                        jr.nextString()
                    } else if (token == JsonToken.BOOLEAN) {
                        jr.nextBoolean()
                    } else if (token == JsonToken.NAME) {
                        jr.nextName()
                        consumeAll(jr)
                    } else if (token == JsonToken.NULL) {
                        jr.nextNull()
                    }
                }
            }
        }
    }

}
