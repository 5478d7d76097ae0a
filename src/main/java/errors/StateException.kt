/*
 * Only the message constructor reaches ReportedException's reporting constructor.
 */
package errors

class StateException : ReportedException
{
	constructor(s: String?) : super(s)

	constructor() : super()

	companion object
	{
		const val serialVersionUID: Long = 1L
	}
}
