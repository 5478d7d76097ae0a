package errors

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import java.util.Random

open class ReportedException : RuntimeException
{
	constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)
	constructor(throwable: Throwable?) : super(throwable)
	constructor() : super()

	// Only this constructor can report. It needs a non-null message, an initialized FacebookSdk
	// and nextInt(100) above 50, which is 51..99, so 49 in 100.
	constructor(str: String?) : super(str)
	{
		val rand = Random()
		if (str != null && FacebookSdk.isInitialized() && rand.nextInt(100) > 50)
		{
			FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport) { sendReport(str, it) }
		}
	}

	override fun toString(): String = message ?: ""

	companion object
	{
		const val serialVersionUID: Long = 1L

		private fun sendReport(str: String, allow: Boolean)
		{
			if (allow)
			{
				try
				{
					ErrorReportHandler.save(str)
				}
				catch (e:Exception)
				{

				}
			}
		}
	}
}
