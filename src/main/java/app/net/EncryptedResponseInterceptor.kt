/*
 * Rewrites responses on the OkHttp chain whose bodies are Base64 text holding AES/CBC ciphertext
 * of a JSON object. intercept lets the request proceed, then asks decryptBody for the plain JSON;
 * if that yields null or anything throws, the untouched response goes back to the caller.
 * Otherwise the JSON gains an httpCode field with the real status and replaces the body, and every
 * non-2xx response is relabeled 200 so callers read failures from the JSON instead of the status.
 */
package app.net

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object EncryptedResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        try {
            if (response.isSuccessful) {
                // 成功响应：解密业务数据，补充状态码字段
                val contentJson = decryptBody(response) ?: return response
                // addProperty replaces any code or message the server already put in the JSON; the
                // status line itself is kept, so a 201 stays 201 with httpCode 201.
                contentJson.addProperty("code", 200) // 对齐业务 code 字段
                addHttpCode(contentJson, response) // 填充 httpCode 字段
                contentJson.addProperty("message", "OK")
                return response.newBuilder()
                    .body(contentJson.toString().toResponseBody())
                    .build()
            } else {
                // Example: a 404 whose body decrypts to {"err":1} reaches the caller as 200 with
                // {"err":1,"httpCode":404}; a 401 ends up the same way, without code or message
                // fields.
                return if (response.code == 401) {
                    // 401 错误：解密响应，填充 httpCode 字段
                    val contentJson = decryptBody(response) ?: return response
                    addHttpCode(contentJson, response) // 填充 httpCode 字段
                    return response.newBuilder()
                        .code(200)  // 状态码设置为 200
                        .body(contentJson.toString().toResponseBody())  // 使用有效的 JSON 正文
                        .build()
                } else {
                    // 其他错误：统一包装，填充 httpCode 字段
                    val contentJson = decryptBody(response) ?: return response
                    addHttpCode(contentJson, response) // 填充 httpCode 字段
                    return response.newBuilder()
                        .code(200)
                        .body(contentJson.toString().toResponseBody())
                        .build()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 解析失败，返回原始响应
            return response
        }
    }

    /**
     * 添加响应的状态码到 "httpCode" 字段
     */
    fun addHttpCode(contentJson: JsonObject, response: Response) {
        contentJson.addProperty("httpCode", response.code)
    }

    /**
     * AES 解密响应体，并转换为 JsonObject
     */
    fun decryptBody(response: Response): JsonObject? {
        return try {
            val body = response.body
            val text = if (body != null) {
                // peekBody reads a copy without consuming the body, so the original response
                // returned on any failure can still be read.
                val responseBody = response.peekBody(Long.MAX_VALUE).bytes()
                val decryptedData = try {
                    val decodedData = Base64.decode(responseBody, Base64.NO_WRAP)
                    val iv = IvParameterSpec("AES_KEY_16_BYTES".toByteArray())
                    val skeySpec = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
                    cipher.doFinal(decodedData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // When decryption fails, the null makes !! throw and the outer catch returns null;
                // an empty body also ends in null, because parsing "" gives JsonNull and
                // asJsonObject throws.
                decryptedData!!.toString(Charsets.UTF_8)
            } else {
                ""
            }
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
