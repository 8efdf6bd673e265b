/*
 * Builds the view model by hand from the DI modules' provider functions, with the Robolectric
 * application as context. It then sends form events one at a time and reads sendButtonEnabled
 * after each. The order matters: every assertion depends on the name, description and picture that
 * the earlier events left in state.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import android.net.Uri
import app.dordanix.v2.di.ApiModule
import app.dordanix.v2.di.DataStoreModule
import app.dordanix.v2.di.SoundModule
import app.dordanix.v2.domain.use_case.CreateClanUseCase
import app.dordanix.v2.domain.use_case.DataStoreUseCase
import app.dordanix.v2.domain.use_case.GetClanInDraftUseCase
import app.dordanix.v2.domain.use_case.SoundUseCase
import app.dordanix.v2.presentation.screen.state.CreateClanScreenEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2's form checks: a picture, a name of 2-15 and a description of 10-200 characters (trimmed). */
@RunWith(RobolectricTestRunner::class)
class CreateClanScreenViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * These are the app's real providers, so the view model gets the same API, data store and
     * sound objects the modules build.
     */
    private val api = ApiModule.provideApiRepository(
        ApiModule.provideApiService(context, ApiModule.provideHttpClient(), ApiModule.provideMegaSeoHttpClient()))
    private val model = CreateClanScreenViewModel(GetClanInDraftUseCase(api), CreateClanUseCase(api),
        DataStoreUseCase(DataStoreModule.provideRepository(DataStoreModule.provideService(context))),
        SoundUseCase(SoundModule.provideRepository(SoundModule.provideService(context))))

    private fun enabledAfter(event: CreateClanScreenEvent): Boolean {
        model.onEvent(event)
        return model.state.sendButtonEnabled
    }

    @Test
    fun sendNeedsAPictureANameAndADescription() {
        assertFalse(enabledAfter(CreateClanScreenEvent.NameOnChange("Wolves")))
        // Trimmed, "  We hunt  " is 7 characters, under the 10 a description needs, so even with a
        // picture added next the button stays off.
        assertFalse(enabledAfter(CreateClanScreenEvent.DescriptionOnChange("  We hunt  ")))
        assertFalse(enabledAfter(CreateClanScreenEvent.PickImageFromStorage(Uri.parse("content://pics/1"))))
        assertTrue(enabledAfter(CreateClanScreenEvent.DescriptionOnChange("We hunt together")))
        // " W " trims to 1 character, under the minimum of 2, yet it is stored as typed, as the
        // next lines show.
        assertFalse(enabledAfter(CreateClanScreenEvent.NameOnChange(" W ")))
        // A name of 15 trimmed characters or a description of 200 is not taken: the last one stays.
        assertFalse(enabledAfter(CreateClanScreenEvent.NameOnChange("W".repeat(15))))
        assertEquals(" W ", model.state.name)
        model.onEvent(CreateClanScreenEvent.NameOnChange("Wolves"))
        assertTrue(enabledAfter(CreateClanScreenEvent.DescriptionOnChange("x".repeat(200))))
        assertEquals("We hunt together", model.state.description)
        // A null pick leaves send enabled with the valid name and description, so the picture
        // chosen earlier still counts.
        assertTrue(enabledAfter(CreateClanScreenEvent.PickImageFromStorage(null)))
    }
}
