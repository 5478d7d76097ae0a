/*
 * Its only constructor passes the message to ReportedException's reporting constructor.
 */
package errors

class NetworkException : ReportedException
{
	constructor(s: String?) : super(s)

	companion object
	{
		const val serialVersionUID: Long = 1L
	}
}
