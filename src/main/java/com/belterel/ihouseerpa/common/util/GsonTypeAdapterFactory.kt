package com.belterel.ihouseerpa.common.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GsonTypeAdapterFactory : TypeAdapterFactory {

    /**
     * Every type passes through this wrapper; the delegate is the adapter Gson would have used
     * without this factory.
     */
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
        // 获取下一个对象
        val delegate: TypeAdapter<T>? =  gson?.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter?, value: T) {
                delegate?.write(out, value)
            }

            // A delegate failure never propagates: the value becomes null and the remaining tokens
            // are skipped so parsing of the outer JSON can go on.
            override fun read(jr: JsonReader): T? {
                var result: T? = null
                try {
                    result = delegate?.read(jr)
                } catch (e: Throwable) {
                    consumeAll(jr)
                }
                return result
            }

            /**
             * 消费掉所有字段未转型或者出错的类
             */
            private fun consumeAll(jr: JsonReader) {
                // 如果存在下一个
                if (jr.hasNext()) {
                    // NUMBER is read with nextString so any numeric form is consumed without range
                    // errors; a NAME is followed by consuming its value.
                    val peek: JsonToken = jr.peek()
                    if (peek === JsonToken.STRING) {
                        jr.nextString()
                    } else if (peek === JsonToken.BEGIN_ARRAY) {
                        jr.beginArray()
                        consumeAll(jr)
                        jr.endArray()
                    } else if (peek === JsonToken.BEGIN_OBJECT) {
                        jr.beginObject()
                        consumeAll(jr)
                        jr.endObject()
                    } else if (peek === JsonToken.END_ARRAY) {
                        jr.endArray()
                    } else if (peek === JsonToken.END_OBJECT) {
                        jr.endObject()
                    } else if (peek === JsonToken.NUMBER) {
                        jr.nextString()
                    } else if (peek === JsonToken.BOOLEAN) {
                        jr.nextBoolean()
                    } else if (peek === JsonToken.NAME) {
                        jr.nextName()
                        consumeAll(jr)
                    } else if (peek === JsonToken.NULL) {
                        jr.nextNull()
                    }
                }
            }
        }

    }
}
