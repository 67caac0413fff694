/*
 * Shows the Organisasi question in the chain of question fragments that pass name and value lists
 * forward. Building the view copies the lists from the arguments and adds the label. A Ya click
 * appends Ya and replaces this fragment with Hasil_Tidak. A Tidak click appends Tidak and moves on
 * to Soal_skolah, which adds its own label to the copies it receives. Each move goes on the back
 * stack, so Back returns here with a freshly rebuilt view.
 */
package com.valderex.graduation_predictor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment

class Soal_org : Fragment() {

    /**
     * Holds the host only between onAttach and onDetach; onButtonPressed skips the call when it is
     * null.
     */
    private var listener: OnFragmentInteractionListener? = null
    private var name: MutableList<String>? = null
    private var value: MutableList<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both lists stay null, and onCreateView then throws on its !! calls.
        arguments?.let {
            name = it.getStringArrayList("name")
            value = it.getStringArrayList("value")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_soal_org, container, false)
        // Each new view starts from copies of the arguments, so coming back to this question drops
        // the label and answer that an earlier view added.
        name = ArrayList(arguments!!.getStringArrayList("name")!!)
        value = ArrayList(arguments!!.getStringArrayList("value")!!)
        // label of this question; the chosen answer is appended to value on click
        name!!.add("Organisasi")
        view.findViewById<Button>(R.id.ya).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                value!!.add("Ya")

                val hasil = Hasil_Tidak()
                val bundle = Bundle()
                bundle.putStringArrayList("name", ArrayList(name!!))
                bundle.putStringArrayList("value", ArrayList(value!!))
                hasil.arguments = bundle
                // activity!! throws if the click arrives after the fragment has lost its activity.
                val ft = activity!!.supportFragmentManager.beginTransaction()
                ft.replace(id, hasil,"hasilx")
                ft.addToBackStack(null)
                ft.commit()



            }
        })
        view.findViewById<Button>(R.id.tidak).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                value!!.add("Tidak")

                val soal = Soal_skolah()
                val bundle = Bundle()
                // Copies go to the next question, so the labels and answers it adds stay out of
                // this fragment's lists.
                bundle.putStringArrayList("name", ArrayList(name!!))
                bundle.putStringArrayList("value", ArrayList(value!!))
                soal.arguments = bundle

                val ft = activity!!.supportFragmentManager.beginTransaction()
                // No tag is given here, unlike the result screens, and the next question takes
                // this fragment's container by its id.
                ft.replace(id, soal)
                ft.addToBackStack(null)
                ft.commit()


            }
        })
        return view
    }

    fun onButtonPressed(uri: Uri) {
        if (listener != null) {
            listener!!.onFragmentInteraction(uri)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): Soal_org {
            val fragment =
                Soal_org()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
