package com.valderex.graduation_predictor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment

/**
 * A simple [Fragment] subclass.
 * Use the [Soal_daerah.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class Soal_daerah : Fragment() {
    /**
     * These are parallel lists: value[i] answers the question labelled name[i]. Both arrive from
     * the previous screen's arguments and are appended to here.
     */
    private var name: MutableList<String>? = null
    private var value: MutableList<String>? = null

    private var listener: OnFragmentInteractionListener? = null

    /**
     * The caller must supply "name" and "value" string lists. Without them both fields stay null
     * and onCreateView throws on the !! below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getStringArrayList("name")
            value = it.getStringArrayList("value")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_soal_daerah, container, false)
        val barat =view.findViewById<Button>(R.id.barat)
        val tengah =view.findViewById<Button>(R.id.tengah)
        val timur =view.findViewById<Button>(R.id.timur)

        // Each new view starts from copies of the arguments, so coming back to this question drops
        // the label and answer that an earlier view added.
        name = ArrayList(arguments!!.getStringArrayList("name")!!)
        value = ArrayList(arguments!!.getStringArrayList("value")!!)
        // The label is added here and its answer on a button press, so both lists keep the same
        // length.
        name!!.add("Asal Daerah")
        // Barat leads to a further question, while Tengah and Timur end at a result screen.
        barat.setOnClickListener {
            value!!.add("Barat")
            val fragment = Soal_jalur()
            // The bundle gets copies as ArrayList, the type putStringArrayList takes, so the next
            // screen holds its own snapshot.
            val listName = ArrayList(name!!)
            val listValue = ArrayList(value!!)
            val bundle = Bundle()
            bundle.putStringArrayList("name", listName)
            bundle.putStringArrayList("value", listValue)
            fragment.arguments = bundle
            val fragmentManager = activity!!.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // this.id is the container this fragment sits in, so the next screen takes its place
            // and back returns here.
            fragmentTransaction.replace(this.id, fragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        timur.setOnClickListener {
            value!!.add("Timur")
            val fragment = Hasil_Tidak()
            val listName = ArrayList(name!!)
            val listValue = ArrayList(value!!)
            val bundle = Bundle()
            bundle.putStringArrayList("name", listName)
            bundle.putStringArrayList("value", listValue)
            fragment.arguments = bundle
            val fragmentManager = activity!!.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The "hasilx" and "hasil" tags are what Soal.onBackPressed searches for to close the
            // activity instead of stepping back.
            fragmentTransaction.replace(this.id, fragment, "hasilx")
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        tengah.setOnClickListener {
            value!!.add("Tengah")
            val fragment = Hasil()
            val listName = ArrayList(name!!)
            val listValue = ArrayList(value!!)
            val bundle = Bundle()
            bundle.putStringArrayList("name", listName)
            bundle.putStringArrayList("value", listValue)
            fragment.arguments = bundle
            val fragmentManager = activity!!.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(this.id, fragment, "hasil")
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }

        return view
    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement this listener or attaching fails. Soal does.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment. The parameters are not used.
         *
         * @return A new instance of fragment Soal_daerah.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                Soal_daerah().apply {
                    arguments = Bundle().apply {
                    }
                }
    }
}
