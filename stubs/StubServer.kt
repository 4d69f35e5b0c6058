// Local stand-in for every outside server the app talks to: the book nodes, the hitokoto quote
// service, the background image APIs, the release server and the download mirrors.
// Tests and the start runner start it in-process (StubServer.start()) and point the app at it
// through the system property fanqie.stub; the first path segment names the service.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.random.Random

object StubServer {
    @Volatile var releaseVersionCode: Int = 59
    @Volatile var releaseVersionName: String = "1.6.0"
    @Volatile var apkChunkDelayMs: Long = 0

    private class Book(val id: String, val title: String, val author: String, val abstract: String) {
        val chapters = mutableListOf<Pair<String, String>>() // title to text; item id "<id>-<n>"
    }
    private val books = LinkedHashMap<String, Book>()
    private val quotes = mutableListOf<Pair<String, String>>()
    @Volatile private var base: String? = null
    private const val JSON = "application/json; charset=utf-8"

    @Synchronized fun start(): String {
        base?.let { return it }
        load()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        server.createContext("/") { ex ->
            try { handle(ex) } catch (e: Exception) {
                try { send(ex, 500, "{\"error\":${str(e.toString())}}") } catch (_: Exception) {}
            } finally { try { ex.close() } catch (_: Exception) {} }
        }
        // Started from a daemon thread so that the dispatcher thread is a daemon too: the stub never
        // keeps a JVM alive (a runner that only serves must block by itself).
        Thread { server.start() }.apply { isDaemon = true; start(); join() }
        return "http://127.0.0.1:${server.address.port}".also { base = it }
    }

    private fun load() {
        // stubs/catalogue.txt relative to the working directory (the repo root), or to a parent of it.
        val file = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/catalogue.txt") }.firstOrNull { it.isFile }
            ?: error("stubs/catalogue.txt not found from ${File("").absolutePath}")
        for (line in file.readLines(Charsets.UTF_8)) {
            val f = line.split('|')
            when (f[0]) {
                "B" -> books[f[1]] = Book(f[1], f[2], f[3], f[4])
                "C" -> books.getValue(f[1]).chapters += f[2] to f[3]
                "Q" -> quotes += f[1] to f[2]
            }
        }
    }

    private fun handle(ex: HttpExchange) {
        val uri = ex.requestURI
        val segs = uri.rawPath.trimStart('/').split('/')
        val service = segs[0]
        val rest = segs.drop(1).joinToString("/").trimEnd('/')
        val q = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            dec(kv[0]) to dec(kv.getOrElse(1) { "" })
        }
        val b = base!!
        when {
            service.startsWith("node") -> node(ex, rest, q)
            service == "down" -> send(ex, 503, "{\"error\":\"node down\"}")
            // Only the hitokoto and from fields are sent, picked at random from the catalogue's Q
            // lines, and the query is ignored; the public hitokoto service also returns fields
            // such as id and type and can filter by category.
            service == "hitokoto" -> quotes.random().let { send(ex, 200, "{\"hitokoto\":${str(it.first)},\"from\":${str(it.second)}}") }
            service == "bg" -> {
                val k = q["n"]
                // Every image is a single solid colour, 90 by 160 pixels, rather than a picture;
                // the same n always gives the same colour, and no n gives a random one.
                val rgb = if (k == null) Random.nextInt(0x1000000) else Random((k.toIntOrNull() ?: k.hashCode()) * 7919 + 17).nextInt(0x1000000)
                send(ex, 200, png(90, 160, rgb), "image/png")
            }
            service == "imgapi" || service == "r18" -> {
                val from = if (service == "imgapi") 1 else 101
                send(ex, 200, "{\"images\":[" + (from until from + 5).joinToString(",") { str("$b/bg/image?n=$it") } + "]}")
            }
            service == "release" && rest == "latest" -> send(ex, 200, "{\"versionCode\":$releaseVersionCode,\"versionName\":${str(releaseVersionName)}," +
                "\"notes\":${str("修复了若干已知问题，下载更稳定。\n新增自定义背景图片与下载源管理。")},\"apkUrl\":${str("$b/release/app.apk")}}")
            service == "release" && rest == "app.apk" -> apk(ex)
            service == "mirror" && rest.isNotEmpty() -> mirror(ex, uri.toString().substringAfter("/mirror/"))
            else -> send(ex, 404, "{\"error\":\"not found\"}")
        }
    }

    private fun node(ex: HttpExchange, rest: String, q: Map<String, String>) {
        val book = books[q["book_id"]]
        when (rest) {
            "" -> send(ex, 200, "{\"status\":\"ok\"}")
            "search" -> {
                val query = q["query"] ?: ""
                val offset = q["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
                val hits = if (query.isEmpty()) emptyList() else books.values.filter { query in it.title || query in it.author }
                val page = hits.drop(offset).take(10)
                send(ex, 200, "{\"books\":[" + page.joinToString(",") { bookJson(it) } +
                    "],\"next_offset\":${offset + page.size},\"has_more\":${offset + page.size < hits.size}}")
            }
            "info" -> if (book == null) send(ex, 404, "{\"error\":\"no such book\"}") else send(ex, 200, bookJson(book))
            "catalog" -> if (book == null) send(ex, 404, "{\"error\":\"no such book\"}") else send(ex, 200,
                "{\"chapters\":[" + book.chapters.withIndex().joinToString(",") { (i, c) ->
                    "{\"item_id\":${str("${book.id}-${i + 1}")},\"title\":${str(c.first)}}" } + "]}")
            "content" -> {
                val id = q["item_id"] ?: ""
                val c = books[id.substringBeforeLast('-')]?.chapters?.getOrNull((id.substringAfterLast('-').toIntOrNull() ?: 0) - 1)
                if (c == null) send(ex, 404, "{\"error\":\"no such chapter\"}")
                else send(ex, 200, "{\"item_id\":${str(id)},\"title\":${str(c.first)},\"content\":${str(c.second)}}")
            }
            else -> send(ex, 404, "{\"error\":\"not found\"}")
        }
    }

    private fun apk(ex: HttpExchange) {
        // The body is a fixed 256 KiB pattern whose first four bytes are the zip signature, so
        // unlike a real release it is not an installable package; apkChunkDelayMs only slows the
        // 16 chunks and changes no bytes.
        val bytes = ByteArray(256 * 1024) { (it * 31 % 251).toByte() }
        "PK\u0003\u0004".forEachIndexed { i, c -> bytes[i] = c.code.toByte() }
        ex.responseHeaders.set("Content-Type", "application/vnd.android.package-archive")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        val out = ex.responseBody
        for (off in bytes.indices step 16 * 1024) {
            if (off > 0 && apkChunkDelayMs > 0) Thread.sleep(apkChunkDelayMs)
            out.write(bytes, off, 16 * 1024)
            out.flush() // a client that went away makes this throw; the handler swallows it
        }
    }

    private fun mirror(ex: HttpExchange, target: String) {
        val url = if (target.startsWith("http%3A", true) || target.startsWith("https%3A", true)) dec(target) else target
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 10_000; conn.readTimeout = 30_000
        val code = try { conn.responseCode } catch (e: Exception) { return send(ex, 502, "{\"error\":${str(e.toString())}}") }
        conn.contentType?.let { ex.responseHeaders.set("Content-Type", it) }
        val len = conn.contentLengthLong
        ex.sendResponseHeaders(code, if (len > 0) len else if (len == 0L) -1 else 0)
        val input: InputStream? = if (code >= 400) conn.errorStream else conn.inputStream
        try {
            val buf = ByteArray(16 * 1024); val out = ex.responseBody
            while (input != null) { val n = input.read(buf); if (n < 0) break; out.write(buf, 0, n); out.flush() }
        } finally { input?.close(); conn.disconnect() }
    }

    private fun send(ex: HttpExchange, code: Int, body: String) {
        send(ex, code, body.toByteArray(Charsets.UTF_8), JSON)
    }

    private fun send(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun bookJson(b: Book) =
        "{\"book_id\":${str(b.id)},\"title\":${str(b.title)},\"author\":${str(b.author)},\"abstract\":${str(b.abstract)}}"

    private fun dec(s: String): String = URLDecoder.decode(s, "UTF-8")

    private fun str(s: String): String = buildString {
        append('"')
        for (c in s) when {
            c == '"' -> append("\\\""); c == '\\' -> append("\\\\"); c == '\n' -> append("\\n")
            c == '\r' -> append("\\r"); c == '\t' -> append("\\t")
            c < ' ' -> append("\\u%04x".format(c.code))
            else -> append(c)
        }
        append('"')
    }

    private fun png(w: Int, h: Int, rgb: Int): ByteArray {
        val row = ByteArray(1 + 3 * w) { i -> if (i == 0) 0 else (rgb shr (16 - 8 * ((i - 1) % 3)) and 0xFF).toByte() }
        val raw = ByteArrayOutputStream().apply { repeat(h) { write(row) } }.toByteArray()
        val deflater = Deflater().apply { setInput(raw); finish() }
        val z = ByteArrayOutputStream(); val buf = ByteArray(8192)
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
        deflater.end()
        val out = ByteArrayOutputStream()
        fun int(v: Int) { for (s in intArrayOf(24, 16, 8, 0)) out.write(v ushr s and 0xFF) }
        fun chunk(type: String, data: ByteArray) {
            val t = type.toByteArray(Charsets.US_ASCII)
            int(data.size); out.write(t); out.write(data)
            int(CRC32().apply { update(t); update(data) }.value.toInt())
        }
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val ihdr = ByteArrayOutputStream().apply { for (v in intArrayOf(w, h)) for (s in intArrayOf(24, 16, 8, 0)) write(v ushr s and 0xFF)
            write(byteArrayOf(8, 2, 0, 0, 0)) }.toByteArray()
        chunk("IHDR", ihdr); chunk("IDAT", z.toByteArray()); chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
