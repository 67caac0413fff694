/*
 * Runs the question flow in one activity. On a first start it puts Soal_ipk into the activity_main
 * container under the tag "main", and each later screen replaces the one before it in that
 * container. Back closes the activity from the first question, or once a result tagged "hasil" or
 * "hasilx" exists. Otherwise back pops one screen.
 */
package com.valderex.graduation_predictor

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class Soal : AppCompatActivity(), Hasil.OnFragmentInteractionListener, Hasil_Tidak.OnFragmentInteractionListener, Soal_org.OnFragmentInteractionListener, Soal_ipk.OnFragmentInteractionListener, Soal_skolah.OnFragmentInteractionListener, Soal_daerah.OnFragmentInteractionListener, Soal_jalur.OnFragmentInteractionListener {
    override fun onFragmentInteraction(uri: Uri) {

    }

   val name: MutableList<String> = mutableListOf<String>()
    val value: MutableList<String> = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // On a recreation, such as a rotation, the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            val fragment = Soal_ipk()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.activity_main, fragment,"main")
            transaction.addToBackStack(null)
            transaction.commit()
        }



    }

    override fun onBackPressed() {
        val soalIpk = supportFragmentManager.findFragmentByTag("main") as Soal_ipk
        val hasilTidak = supportFragmentManager.findFragmentByTag("hasilx")
        val hasil = supportFragmentManager.findFragmentByTag("hasil") 
        // Popping from the first question would leave the container empty, and popping from a
        // result would step back into the questions, so in both cases the activity closes instead.
        if (soalIpk.isVisible || hasil != null || hasilTidak != null){
            this.finish()

        }
        else {
            super.onBackPressed()
        }
    }




}
