/*
 * Shows the Asal Sekolah question, one step in the chain of question fragments that carry name and
 * value lists forward through their arguments. Building the view copies both lists and adds the
 * label. Each of the three buttons appends its answer and swaps in the next fragment on the back
 * stack. SMAN/MAN continues to Soal_daerah, SMKS ends at Hasil_Tidak with tag hasilx, and MAS ends
 * at Hasil with tag hasil.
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

class Soal_skolah : Fragment() {

    /**
     * Non-null only while attached, because onAttach sets it and onDetach clears it.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_soal_skolah, container, false)
        // Each new view starts from copies of the arguments, so coming back to this question drops
        // the label and answer that an earlier view added.
        name = ArrayList(arguments!!.getStringArrayList("name")!!)
        value = ArrayList(arguments!!.getStringArrayList("value")!!)
        // label of this question; the chosen answer is appended to value on click
        name!!.add("Asal Sekolah")
        view.findViewById<Button>(R.id.sma).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // Example: when reached from Soal_org's Tidak button, name ends in Organisasi and
                // value in Tidak. Adding Asal Sekolah here and SMAN/MAN on this click puts the new
                // label and answer at the same index.
                value!!.add("SMAN/MAN")

                val soal = Soal_daerah()
                val bundle = Bundle()
                bundle.putStringArrayList("name", ArrayList(name!!))
                bundle.putStringArrayList("value", ArrayList(value!!))
                soal.arguments = bundle

                val ft = activity!!.supportFragmentManager.beginTransaction()
                // The next question replaces this fragment in the container named by its id and
                // gets a copy of the lists, not this fragment's own.
                ft.replace(id, soal)
                ft.addToBackStack(null)
                ft.commit()



            }
        })
        view.findViewById<Button>(R.id.smks).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                value!!.add("SMKS")

                val hasil = Hasil_Tidak()
                val bundle = Bundle()
                bundle.putStringArrayList("name", ArrayList(name!!))
                bundle.putStringArrayList("value", ArrayList(value!!))
                hasil.arguments = bundle
                val ft = activity!!.supportFragmentManager.beginTransaction()
                ft.replace(id, hasil,"hasilx")
                // The back stack entry lets Back bring this question again, with the view and
                // lists rebuilt from the arguments.
                ft.addToBackStack(null)
                ft.commit()

            }
        })
        view.findViewById<Button>(R.id.mas).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                value!!.add("MAS")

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
            // Attaching to a host that lacks this class's nested interface fails at once with this
            // exception.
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
        fun newInstance(param1: String, param2: String): Soal_skolah {
            val fragment =
                Soal_skolah()
            val args = Bundle()

            // The bundle is empty, so it carries neither the name nor the value list.
            fragment.arguments = args

            return fragment
        }
    }
}
