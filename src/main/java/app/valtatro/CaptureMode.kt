/*
 * Lists the two capture modes, report start picking and license-number framing.
 */
package app.valtatro

enum class CaptureMode { PICK_REPORT_START, LICENSE_NUMBER_FRAME }
