/*
 * Builds a JUnit rule that replays an account's earlier activity over HTTP before the wrapped
 * statement runs. It fetches the token once, then posts the visits and then the calls in the given
 * order. Only after that does it evaluate the base statement, so the app starts on an account that
 * already has a history.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.rules.TestRule
import org.junit.runners.model.Statement

/**
 * What the account of [email] did before this start, through the app's API on the stand-in server:
 * [visits] earlier app starts, then each of [calls] (a path and the JSON fields it takes beside the
 * account's token), e.g. "dordanix/promoCode/apply" to """"promoCode":"START"""".
 */
fun earlierSessions(email: String, visits: Int, vararg calls: Pair<String, String>) = TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val token = StandInServer.token(email)
            fun post(path: String, fields: String) = (URL(StandInServer.use() + path).openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                // The body always carries the token, and non-empty fields follow it after a comma.
                outputStream.use { it.write("""{"accessToken":"$token"${if (fields.isEmpty()) "" else ",$fields"}}""".toByteArray()) }
                // Reading the response waits for the request to finish; HttpURLConnection throws
                // here on an error status, which fails the test before the app starts.
                inputStream.use { it.readBytes() }
            }
            repeat(visits) { post("dordanix/getUserData", "") }
            calls.forEach { (path, fields) -> post(path, fields) }
            base.evaluate()
        }
    }
}

/** A promo code that credits 300 to the balance. */
val promo300 = "dordanix/promoCode/apply" to """"promoCode":"START""""
