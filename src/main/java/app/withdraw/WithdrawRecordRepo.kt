/*
 * Turns the withdrawal records from the server into display rows, after ensuring login; a null
 * response gives an empty list.
 */
package app.withdraw

import android.text.format.DateFormat
import app.net4.api
import app.net4.launcherApiEnsureLogin
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WithdrawRecordRepo {
    suspend fun recordList(): List<WithdrawRecordData> {
        val res = launcherApiEnsureLogin { api.withdrawRecords() }
        return (res ?: emptyList()).map {
            // A missing created_at falls back to the current time, while an unparseable one
            // becomes 0L, the epoch.
            val receivedAt = it.created_at?.run {
                try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .parse(this)
                        ?.time ?: 0L
                } catch (e: Exception) {
                    0L
                }
            } ?: System.currentTimeMillis()

            // A null amount becomes "0.0".
            WithdrawRecordData(
                (it.withdrawal_amount ?: 0.0).toDouble().toString(),
                receivedAt,
                DateFormat.format("yyyy/MM/dd HH:mm:ss", Date(receivedAt)).toString(),
                it.statusStr(),
                // text colour depends on the record's status
                when (it.status) {
                    // Statuses 2 and 4 each get their own ARGB value and every other status gets
                    // the third one; toInt keeps the same bits.
                    2 -> 0xFF43AF56
                    4 -> 0xFFACACAC
                    else -> 0xFF4ACCD5
                }.toInt()
            )
        }
    }
}
