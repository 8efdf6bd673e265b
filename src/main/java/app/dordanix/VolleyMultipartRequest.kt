/*
 * Builds a multipart/form-data body by hand. getBody writes each text param and then each file
 * part between boundary lines, and the same boundary goes into the content type header so the
 * server can split the parts. The response is not parsed.
 */
package app.dordanix

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayOutputStream

/**
 * A Volley request that posts its params and files as multipart/form-data and hands the raw
 * response on. Subclasses give the text fields in getParams and the files in getByteData.
 */
open class VolleyMultipartRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<NetworkResponse>,
    errorListener: Response.ErrorListener
) : Request<NetworkResponse>(method, url, errorListener) {

    /**
     * The boundary is set once per request, so the header and every delimiter in getBody agree.
     */
    private val boundary = "dordanix-" + System.currentTimeMillis()

    /** One file of the form: its name, its bytes and, when known, its MIME type. */
    class DataPart(val fileName: String, val content: ByteArray, val type: String? = null)

    protected open fun getByteData(): Map<String, DataPart>? = null

    override fun getBodyContentType() = "multipart/form-data;boundary=$boundary"

    override fun getBody(): ByteArray {
        val out = ByteArrayOutputStream()
        // Multipart lines must end with CRLF. toByteArray encodes the text as UTF-8.
        fun line(text: String) = out.write((text + "\r\n").toByteArray())
        // Text fields come first and files after. A null value drops that field entirely rather
        // than sending it empty.
        params?.forEach { (name, value) ->
            if (value == null) return@forEach
            line("--$boundary")
            line("Content-Disposition: form-data; name=\"$name\"")
            line("")
            line(value)
        }
        getByteData()?.forEach { (name, part) ->
            line("--$boundary")
            line("Content-Disposition: form-data; name=\"$name\"; filename=\"${part.fileName}\"")
            part.type?.let { line("Content-Type: $it") }
            line("")
            out.write(part.content)
            line("")
        }
        // The closing delimiter carries two trailing dashes. With no fields and no files, the body
        // is this line alone.
        line("--$boundary--")
        return out.toByteArray()
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<NetworkResponse> =
        Response.success(response, HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: NetworkResponse) = listener.onResponse(response)
}
