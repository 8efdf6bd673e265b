package app.dordanix

/** One topic of the instruction list: its title in the device language and its id. */
data class InstructionTopic(val text: String, val topicId: String)
