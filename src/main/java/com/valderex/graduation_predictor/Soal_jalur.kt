/*
 * Shows one question in a chain of question fragments that carry two parallel string lists: name
 * holds question labels and value holds the answers chosen so far. Building the view copies both
 * lists from the arguments and adds this question's label. A click appends the chosen answer,
 * gives copies of both lists to the next fragment as its arguments, and puts that fragment in this
 * one's place on the back stack. Mandiri leads to Hasil_Tidak, while SBMPTN and SNMPTN both lead
 * to Hasil.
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

class Soal_jalur : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var listener: OnFragmentInteractionListener? = null
    private var name: MutableList<String>? = null
    private var value: MutableList<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getStringArrayList("name")
            value = it.getStringArrayList("value")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_soal_jalur, container, false)
        // Each new view starts from copies of the arguments, so coming back to this question drops
        // the label and answer that an earlier view added.
        name = ArrayList(arguments!!.getStringArrayList("name")!!)
        // Both keys must be present in the arguments, since each !! throws when a list is missing.
        value = ArrayList(arguments!!.getStringArrayList("value")!!)
        // label of this question; the chosen answer is appended to value on click
        name!!.add("Jalur Masuk")
        view.findViewById<Button>(R.id.mandiri).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // Example: arriving with name [A] and value [x], the view makes name [A, Jalur
                // Masuk] and this click makes value [x, Mandiri], keeping both lists the same
                // length.
                value!!.add("Mandiri")

                val hasil = Hasil_Tidak()
                val bundle = Bundle()
                // The next fragment gets its own copies, so changes it makes never reach the lists
                // held here.
                bundle.putStringArrayList("name", ArrayList(name!!))
                bundle.putStringArrayList("value", ArrayList(value!!))
                hasil.arguments = bundle
                val ft = activity!!.supportFragmentManager.beginTransaction()
                // id is this fragment's own id, so the result takes its place in the same
                // container, under a tag it can later be found by.
                ft.replace(id, hasil,"hasilx")
                ft.addToBackStack(null)
                ft.commit()

            }
        })
        view.findViewById<Button>(R.id.sbmptn).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                value!!.add("SBMPTN")

                val hasil = Hasil()
                val bundle = Bundle()
                bundle.putStringArrayList("name", ArrayList(name!!))
                bundle.putStringArrayList("value", ArrayList(value!!))
                hasil.arguments = bundle
                val ft = activity!!.supportFragmentManager.beginTransaction()
                ft.replace(id, hasil,"hasil")
                ft.addToBackStack(null)
                ft.commit()

            }
        })
        view.findViewById<Button>(R.id.snmptn).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                value!!.add("SNMPTN")

                val hasil = Hasil()
                val bundle = Bundle()
                bundle.putStringArrayList("name", ArrayList(name!!))
                bundle.putStringArrayList("value", ArrayList(value!!))
                hasil.arguments = bundle
                val ft = activity!!.supportFragmentManager.beginTransaction()
                ft.replace(id, hasil,"hasil")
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
            // The host must implement this class's own nested interface, which is a separate type
            // from the same-named ones in the other question fragments.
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
        fun newInstance(param1: String, param2: String): Soal_jalur {
            val fragment =
                Soal_jalur()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
