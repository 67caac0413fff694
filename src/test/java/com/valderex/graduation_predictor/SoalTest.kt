/*
 * Robolectric tests that drive the Soal activity through its question screens by typing into
 * fields and clicking answer views, then inspect whichever fragment fills R.id.activity_main. Each
 * click or back press is followed by idling the main looper so posted work has run before the next
 * check. reach swaps the started and soal fields for a new activity with the first question
 * answered, and every helper reads those fields.
 */
package com.valderex.graduation_predictor

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SoalTest {
    /**
     * JUnit makes a new SoalTest for each test, so each one opens on a Soal that setup() has
     * already taken to the resumed state.
     */
    private var started = Robolectric.buildActivity(Soal::class.java).setup()
    private var soal = started.get()
    private val semesters = listOf(R.id.sem, R.id.sem2, R.id.sem3, R.id.sem4, R.id.sem5)

    private fun screen(): Fragment = soal.supportFragmentManager.findFragmentById(R.id.activity_main)!!

    private fun field(id: Int) = screen().view!!.findViewById<EditText>(id)

    private fun click(id: Int) {
        screen().view!!.findViewById<View>(id).performClick()
        // Without idling, work posted by the click, such as a screen change, may not have run yet,
        // and screen() could still return the old fragment.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun back() {
        soal.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts Soal anew, answers the first question as Ani with [ipk], then presses [clicks]. */
    private fun reach(vararg clicks: Int, ipk: List<String> = List(5) { "3.5" }): Fragment {
        started = Robolectric.buildActivity(Soal::class.java).setup()
        soal = started.get()
        field(R.id.name).setText("Ani")
        semesters.zip(ipk).forEach { (id, text) -> field(id).setText(text) }
        click(R.id.hit)
        clicks.forEach { click(it) }
        return screen()
    }

    /**
     * Reads the verdict as the first child of the screen's root view, which must be a TextView.
     */
    private fun verdict() = ((screen().view as ViewGroup).getChildAt(0) as TextView).text.toString()

    private fun answers() = screen().view!!.findViewById<TextView>(R.id.jawaban).text.toString().lines()

    private val ipkLines = listOf("Nama: Ani", "IPK 1: 3.5", "IPK 2: 3.5", "IPK 3: 3.5", "IPK 4: 3.5", "IPK 5: 3.5")

    @Test
    fun startsOnTheFirstQuestion() {
        assertTrue(soal.supportActionBar!!.isShowing)
        val first = soal.supportFragmentManager.findFragmentByTag("main")
        assertTrue(first is Soal_ipk && first === screen())
        (semesters + R.id.name + R.id.hit).forEach { assertTrue(first!!.view!!.findViewById<View>(it).isShown) }
    }

    @Test
    fun anEmptyFieldIsNamedInACentredToastAndTheScreenStays() {
        click(R.id.hit)
        assertEquals("Isilah Nama 1 anda!", ShadowToast.getTextOfLatestToast())
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)
        assertTrue(screen() is Soal_ipk)

        field(R.id.name).setText("Ani")
        field(R.id.sem).setText("3")
        field(R.id.sem2).setText("3")
        click(R.id.hit)
        // Name and semesters 1 and 2 are filled, so the toast names semester 3, the first field
        // still empty.
        assertEquals("Isilah IPK Semester 3 anda!", ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is Soal_ipk)
    }

    @Test
    fun semesterFieldsKeepOnlyNumbersFromZeroToFour() {
        semesters.forEach { assertTrue(field(it).filters.single() is InputFilterMinMax) }
        val sem = field(R.id.sem)
        for (kept in listOf("3.75", "4", "0")) {
            sem.text.replace(0, sem.length(), kept)
            assertEquals(kept, sem.text.toString())
        }
        for (refused in listOf("5", "4.5", ".")) {
            sem.text.replace(0, sem.length(), refused)
            // Each refused replacement returns the replaced old text, here the whole "0", so the
            // field keeps it; "." is refused because it does not parse as a number.
            assertEquals("0", sem.text.toString())
        }
        // the edit is judged at its place: "3" before "0.5" makes 30.5
        sem.text.replace(0, sem.length(), "0.5")
        sem.text.insert(0, "3")
        // The filter returns the empty range at the insertion point, so nothing is added.
        assertEquals("0.5", sem.text.toString())
    }

    @Test
    fun theAverageChoosesTheNextScreen() {
        // Averages: 4, 4, 4, 4, 2 is 18/5 = 3.6 and leads to Hasil; five 3.5s lead on to the
        // organisation question; five 3.0s and 3, 3, 3, 3, 2.9 (14.9/5 = 2.98) both end at
        // Hasil_Tidak.
        assertTrue(reach(ipk = listOf("4", "4", "4", "4", "2")) is Hasil)
        assertTrue(reach() is Soal_org)
        assertTrue(reach(ipk = List(5) { "3.0" }) is Hasil_Tidak)
        assertTrue(reach(ipk = listOf("3", "3", "3", "3", "2.9")) is Hasil_Tidak)
    }

    @Test
    fun resultScreensShowTheirVerdictAndEveryAnswer() {
        assertTrue(reach(ipk = listOf("4", "4", "4", "4", "2")) is Hasil)
        assertEquals("Selamat! Anda diprediksi lulus tepat waktu.", verdict())
        assertEquals(listOf("Nama: Ani", "IPK 1: 4", "IPK 2: 4", "IPK 3: 4", "IPK 4: 4", "IPK 5: 2"), answers())

        assertTrue(reach(R.id.ya) is Hasil_Tidak)
        assertEquals("Anda diprediksi tidak lulus tepat waktu.", verdict())
        assertEquals(ipkLines + "Organisasi: Ya", answers())
    }

    @Test
    fun eachAnswerLeadsToItsScreen() {
        // The answers form a tree: tidak asks the school, sma then the region, barat then the
        // entry route; every other choice ends at a result screen.
        assertTrue(reach(R.id.tidak) is Soal_skolah)
        assertTrue(reach(R.id.tidak, R.id.sma) is Soal_daerah)
        assertTrue(reach(R.id.tidak, R.id.smks) is Hasil_Tidak)
        assertTrue(reach(R.id.tidak, R.id.mas) is Hasil)
        assertTrue(reach(R.id.tidak, R.id.sma, R.id.barat) is Soal_jalur)
        assertTrue(reach(R.id.tidak, R.id.sma, R.id.timur) is Hasil_Tidak)
        assertTrue(reach(R.id.tidak, R.id.sma, R.id.tengah) is Hasil)
        assertTrue(reach(R.id.tidak, R.id.sma, R.id.barat, R.id.mandiri) is Hasil_Tidak)
        assertTrue(reach(R.id.tidak, R.id.sma, R.id.barat, R.id.sbmptn) is Hasil)
    }

    @Test
    fun theLongestPathListsEveryAnswerInOrder() {
        for (rotated in listOf(false, true)) {
            reach(R.id.tidak)
            // a rotation recreates Soal; the question and the answers so far stay
            if (rotated) soal = started.recreate().get()
            listOf(R.id.sma, R.id.barat, R.id.snmptn).forEach { click(it) }
            assertTrue(screen() is Hasil)
            assertEquals(
                ipkLines + listOf("Organisasi: Tidak", "Asal Sekolah: SMAN/MAN", "Asal Daerah: Barat", "Jalur Masuk: SNMPTN"),
                answers()
            )
        }
    }

    @Test
    fun backStepsToTheQuestionBeforeOrClosesTheActivity() {
        reach(R.id.tidak)
        back()
        // Back walks the answered questions in reverse; from the first question it finishes the
        // activity.
        assertTrue(screen() is Soal_org)
        back()
        assertTrue(screen() is Soal_ipk)
        assertFalse(soal.isFinishing)
        back()
        assertTrue(soal.isFinishing)

        reach(R.id.ya)
        back()
        // From a result screen one back press finishes the activity.
        assertTrue(soal.isFinishing)

        // a question answered again after back keeps only the new answer
        val path = listOf(R.id.tidak, R.id.sma, R.id.barat)
        val kept = listOf("Organisasi: Tidak", "Asal Sekolah: SMAN/MAN")
        val again = listOf(R.id.ya to "Organisasi: Ya", R.id.smks to "Asal Sekolah: SMKS", R.id.timur to "Asal Daerah: Timur")
        for (step in again.indices) {
            reach(*path.take(step + 1).toIntArray())
            back()
            click(again[step].first)
            // For step 1 the path is tidak, sma, ending on the region question; back returns to
            // the school question, and smks gives ipkLines, "Organisasi: Tidak", "Asal Sekolah:
            // SMKS".
            assertEquals(ipkLines + kept.take(step) + again[step].second, answers())
        }
    }
}
