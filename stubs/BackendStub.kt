// Stand-in for the app's backend, which can't be had here (see README). It keeps the rows of each
// table in memory with generated ids, answers queries on them, and stands in for the AI endpoint
// by ranking the small movie catalog in stubs/movies.tsv against the words of the mood.
package com.melreren.vibereel.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID

/**
 * Serves three JSON routes on a loopback port chosen at start, each through handle, which answers
 * 500 while failure is set, 400 with the message when the work throws, and 200 otherwise. Inserted
 * rows get a random id and live in tables, and every access to tables locks it; query returns rows
 * whose fields equal the other query parameters as strings. The catalog is read in the
 * constructor, so a missing file or a line with fewer than three tab fields fails construction
 * before start.
 */
class BackendStub(catalogFile: File = File("stubs/movies.tsv")) {

    private class Movie(val title: String, val year: String, val keywords: List<String>)

    private val gson = Gson()
    private val tables = mutableMapOf<String, MutableList<JsonObject>>()
    private val catalog = catalogFile.readLines().drop(1).filter { it.isNotBlank() }.map { line ->
        val (title, year, keywords) = line.split('\t')
        Movie(title, year, keywords.split(',').map { it.trim().lowercase() })
    }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** When set, every request is answered with a server error carrying this message. */
    @Volatile
    var failure: String? = null

    /** Starts on a free port of 127.0.0.1 and returns the base URL to point the app at. */
    fun start(): String {
        server.createContext("/tables/insert") { handle(it) { insert(body(it)) } }
        server.createContext("/tables/query") { handle(it) { query(params(it)) } }
        server.createContext("/ai/recommendations") { handle(it) { recommend(body(it)) } }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    fun stop() = server.stop(0)

    /** The rows kept for a table. */
    fun rows(table: String): List<JsonObject> = synchronized(tables) { tables[table].orEmpty().toList() }

    private fun insert(request: JsonObject): Any {
        val table = field(request, "table_name")
        val row = request.getAsJsonObject("data")?.deepCopy() ?: throw BadRequest("data is missing")
        row.addProperty("id", UUID.randomUUID().toString())
        if (table == "users") row.addProperty("created_at", Instant.now().toString())
        synchronized(tables) { tables.getOrPut(table) { mutableListOf() }.add(row) }
        return row
    }

    private fun query(params: Map<String, String>): Any {
        val table = params["table_name"] ?: throw BadRequest("table_name is missing")
        if (params["app_id"].isNullOrBlank()) throw BadRequest("app_id is missing")
        val filters = params - "table_name" - "app_id"
        return rows(table).filter { row -> filters.all { (key, value) -> row.get(key)?.asString == value } }
    }

    // A mood word matches a keyword when they are equal or share a stem of five letters or more
    // ("adventurous" and "adventure"); the score is the share of the mood's words that matched.
    private fun recommend(request: JsonObject): Any {
        field(request, "app_id")
        val words = field(request, "mood").lowercase().split(Regex("[^a-z]+")).filter { it.length >= 3 }.distinct()
        val ranked = catalog.map { movie ->
            movie to words.filter { word -> movie.keywords.any { it == word || it.commonPrefixWith(word).length >= 5 } }
        }.filter { it.second.isNotEmpty() }
            .sortedWith(compareByDescending<Pair<Movie, List<String>>> { it.second.size }.thenBy { it.first.title })
            .take(MAX_RESULTS)
        val recommendations = ranked.map { (movie, matched) ->
            mapOf(
                "id" to UUID.randomUUID().toString(),
                "content_item_id" to movie.title,
                "relevance_score" to Math.round(100.0 * matched.size / words.size) / 100.0,
                "ai_reasoning" to "A ${movie.year} film that fits your mood: ${matched.joinToString(", ")}."
            )
        }
        return mapOf("recommendations" to recommendations)
    }

    private class BadRequest(message: String) : Exception(message)

    private fun field(request: JsonObject, name: String): String =
        request.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
            ?: throw BadRequest("$name is missing")

    private fun body(exchange: HttpExchange): JsonObject =
        gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: throw BadRequest("no body")

    private fun params(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun handle(exchange: HttpExchange, answer: () -> Any) {
        val (code, result) = try {
            failure?.let { 500 to mapOf("error" to it) } ?: (200 to answer())
        } catch (e: Exception) {
            400 to mapOf("error" to e.message)
        }
        val bytes = gson.toJson(result).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val MAX_RESULTS = 5
    }
}
