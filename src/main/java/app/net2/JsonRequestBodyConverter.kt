package app.net2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter<T> internal constructor(
	private val gson: Gson, private val adapter: TypeAdapter<T>,
	private val skipEncryption: Boolean,
) : Converter<T, RequestBody> {
	private val mediaType = "application/json; charset=UTF-8".toMediaType()
	private val charset = Charset.forName("UTF-8")

	@Throws(IOException::class)
	override fun convert(value: T): RequestBody {
		val buffer = Buffer()
		val writer = OutputStreamWriter(buffer.outputStream(), charset)
		val jsonWriter = gson.newJsonWriter(writer)
		adapter.write(jsonWriter, value)
		// Closing flushes the OutputStreamWriter into the buffer. Reading before this could miss
		// characters still held in the writer.
		jsonWriter.close()
		var bodyBytes = buffer.readByteArray()
		// The body is encrypted unless the converter was created with encryption skipped
		if (!skipEncryption) {
			// encryptAes gives null when its key is unusable; the JSON then goes as it is.
			bodyBytes = AppUtils.encryptAes(bodyBytes) ?: bodyBytes
		}
		// The JSON media type is sent even when the bytes have been encrypted.
		return bodyBytes.toRequestBody(mediaType)
	}
}
