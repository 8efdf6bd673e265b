// Stand-in for the Upmob SDK's failure listener (no registry serves the SDK). The app implements
// it in two forms (onFail and onError), so both are open.
package com.psssum.upmob

interface OnFailListener {
    fun onFail() {
    }

    fun onError(error: String) {
        onFail()
    }
}
