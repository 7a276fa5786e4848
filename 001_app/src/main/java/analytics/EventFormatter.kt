package analytics

import com.microsoft.appcenter.ingestion.models.Log
import com.microsoft.appcenter.ingestion.models.json.DefaultLogSerializer

/** One App Center log as the JSON line the One Collector request body carries. */
object EventFormatter {
    private val serializer = DefaultLogSerializer()

    fun format(log: Log): String = serializer.serializeLog(log)
}
