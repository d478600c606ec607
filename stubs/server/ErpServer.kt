// Replacement for the app's backend (its real server can't be had): a small HTTP server on
// loopback with the endpoints the app calls under yw/api/, its state in memory, seeded from
// stubs/server/seed.json. Answers in the app's BaseResponse shape: code 200 with the result, or
// code 500 with a message. Tests and the README's start command run it and point the app's
// app.baseUrl setting at it.
package erpstub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A refused call: answered with this message (and code) instead of a result. */
class ApiError(message: String, val code: Int = 500) : Exception(message)

/** A result answered with its own message (the app reads some results from the message). */
class Message(val text: String, val result: Any? = null)

/** One page of a list, answered with the total count of all pages. */
class Page(val items: List<Any>, val total: Int, val meta: Map<String, Any>? = null)

/** One request: its parameters from the query, a form or a JSON body, and its uploaded files. */
class Call(val path: String, val token: String?, val params: Map<String, String>, val json: JsonObject?, val files: Map<String, ByteArray>) {
    fun param(name: String): String? = params[name] ?: json?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun need(name: String): String = param(name)?.takeIf { it.isNotBlank() } ?: throw ApiError("缺少参数 $name")
    fun int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default
}

class ErpServer(seedFile: File = File("stubs/server/seed.json")) : AutoCloseable {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val state = State(JsonParser.parseString(seedFile.readText()).asJsonObject)
    private val routes = HashMap<String, (Call) -> Any?>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The address the app's app.baseUrl setting takes. */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    /** The address of a served file. */
    fun fileUrl(name: String) = "${baseUrl}files/$name"

    init {
        File(seedFile.parentFile, "files").listFiles()?.forEach { state.files["/files/${it.name}"] = it.readBytes() }
        accountRoutes()
        buildingRoutes()
        reportRoutes()
        remodelRoutes()
        clientRoutes()
        shareRoutes()
        http.createContext("/") { handle(it) }
        http.executor = Executors.newCachedThreadPool { Thread(it, "erp-stub").apply { isDaemon = true } }
        http.start()
    }

    /** Registers the handler of yw/api/[path]. */
    fun route(path: String, handler: Call.() -> Any?) {
        routes["/yw/api/$path"] = handler
    }

    override fun close() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val call = try {
            parse(exchange)
        } catch (e: Exception) {
            return reply(exchange, 400, mapOf("code" to 400, "message" to (e.message ?: "bad request")))
        }
        val handler = routes[path]
        if (handler == null) {
            val file = state.files[path]
            return if (file != null) raw(exchange, 200, file) else reply(exchange, 404, mapOf("code" to 404, "message" to "no such endpoint $path"))
        }
        val body = try {
            val result = synchronized(state) { handler(call) }
            ok(result)
        } catch (e: ApiError) {
            mapOf("success" to false, "code" to e.code, "message" to e.message, "result" to null, "timestamp" to System.currentTimeMillis())
        } catch (e: Exception) {
            e.printStackTrace()
            mapOf("success" to false, "code" to 500, "message" to "服务器错误 $e", "result" to null, "timestamp" to System.currentTimeMillis())
        }
        reply(exchange, 200, body)
    }

    private fun ok(result: Any?): Map<String, Any?> {
        val base = linkedMapOf<String, Any?>("success" to true, "code" to 200, "message" to "操作成功", "timestamp" to System.currentTimeMillis())
        if (result is Message) {
            base["message"] = result.text
            base["result"] = result.result
        } else if (result is Page) {
            base["result"] = result.items
            base["total"] = result.total
            base["meta"] = result.meta
        } else {
            base["result"] = result
        }
        return base
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any) =
        raw(exchange, status, gson.toJson(body).toByteArray(), "application/json;charset=UTF-8")

    private fun raw(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String = "application/octet-stream") {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(exchange: HttpExchange): Call {
        val params = HashMap<String, String>()
        exchange.requestURI.rawQuery?.let { params.putAll(decodeForm(it)) }
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        var json: JsonObject? = null
        val files = HashMap<String, ByteArray>()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> params.putAll(decodeForm(String(body)))
            type.startsWith("application/json") && body.isNotEmpty() -> json = JsonParser.parseString(String(body)).asJsonObject
            type.startsWith("multipart/form-data") -> multipart(body, type.substringAfter("boundary=").trim('"'), params, files)
        }
        return Call(exchange.requestURI.path, exchange.requestHeaders.getFirst("token") ?: params["token"], params, json, files)
    }

    private fun decodeForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
        val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        key to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** Splits a multipart body into its fields and its files (by file name). */
    private fun multipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableMap<String, ByteArray>) {
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName != null) files[fileName] = content.toByteArray(Charsets.ISO_8859_1)
            else params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
    }
}
