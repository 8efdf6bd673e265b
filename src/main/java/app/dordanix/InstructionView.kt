package app.dordanix

/** One item of an instruction article: text (or a picture link), its second text and its type. */
data class InstructionView(val text: String, val additionalText: String, val type: String)
