/*
 * Collects a name and five semester grade averages, then picks the next screen from their mean.
 * The click handler checks the fields in order and builds two index-aligned lists of labels and
 * answers. It passes copies of them as the "name" and "value" arguments of the next fragment,
 * which replaces this one in the same container. A mean above 3.5 opens Hasil tagged "hasil", a
 * mean above 3 opens Soal_org with no tag, and the rest open Hasil_Tidak tagged "hasilx";
 * Soal.onBackPressed looks up those tags. Each transaction is added to the back stack.
 */
package com.valderex.graduation_predictor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A simple [Fragment] subclass.
 * Use the [Soal_ipk.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class Soal_ipk : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onAttach to the host activity and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Soal creates this fragment with its no-argument constructor, so arguments is null there
        // and this block does nothing; it reads no keys in any case.
        arguments?.let {
        }
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_soal_ipk, container, false)
        val sem : EditText = view.findViewById(R.id.sem)
        // The bounds reach InputFilterMinMax as the strings "0.0" and "4.0", and the same pair is
        // repeated on all five semester fields, so a change of range has to be made on each one.
        sem.filters = arrayOf<InputFilter>(InputFilterMinMax("0.0", "4.0"))
        val sem2  : EditText = view.findViewById(R.id.sem2)
        sem2.filters = arrayOf<InputFilter>(InputFilterMinMax("0.0", "4.0"))

        val sem3 : EditText = view.findViewById(R.id.sem3)
        sem3.filters = arrayOf<InputFilter>(InputFilterMinMax("0.0", "4.0"))

        val sem4 :EditText = view.findViewById(R.id.sem4)
        sem4.filters = arrayOf<InputFilter>(InputFilterMinMax("0.0", "4.0"))

        val sem5: EditText = view.findViewById(R.id.sem5)
        sem5.filters = arrayOf<InputFilter>(InputFilterMinMax("0.0", "4.0"))

        // This field is only checked for being empty; its text becomes the first answer.
        val name :EditText = view.findViewById(R.id.name)
        val button: Button = view.findViewById(R.id.hit)
        // Fields are checked in the order name, then semesters 1 to 5, and only the first empty
        // one gets a short centered toast; nothing moves on until all six are filled.
        button.setOnClickListener {
            if (name.text.length == 0) {
                val empty = Toast.makeText(context, "Isilah Nama 1 anda!", Toast.LENGTH_SHORT)
                empty.setGravity(Gravity.CENTER, 0, 0)
                empty.show()
            } else {
                if (sem.text.length == 0) {
                    val empty = Toast.makeText(context, "Isilah IPK Semester 1 anda!", Toast.LENGTH_SHORT)
                    empty.setGravity(Gravity.CENTER, 0, 0)
                    empty.show()
                }else {
                    if (sem2.text.length == 0) {
                        val empty = Toast.makeText(context, "Isilah IPK Semester 2 anda!", Toast.LENGTH_SHORT)
                        empty.setGravity(Gravity.CENTER, 0, 0)
                        empty.show()
                    }
                    else {

                        if (sem3.text.length == 0) {
                            val empty = Toast.makeText(context, "Isilah IPK Semester 3 anda!", Toast.LENGTH_SHORT)
                            empty.setGravity(Gravity.CENTER, 0, 0)
                            empty.show()
                        }
                        else {

                            if (sem4.text.length == 0) {
                                val empty = Toast.makeText(context, "Isilah IPK Semester 4 anda!", Toast.LENGTH_SHORT)
                                empty.setGravity(Gravity.CENTER, 0, 0)
                                empty.show()
                            }
                                else {

                                    if (sem5.text.length == 0) {
                                        val empty = Toast.makeText(context, "Isilah IPK Semester 5 anda!", Toast.LENGTH_SHORT)
                                        empty.setGravity(Gravity.CENTER, 0, 0)
                                        empty.show()
                                    }
                                        else {

                                            // The two lists stay index-aligned, so label i in
                                            // names describes answer i in values; Soal_daerah
                                            // appends its label and answer in the same paired way.
                                            var names: MutableList<String> = mutableListOf<String>()
                                            var values: MutableList<String> = mutableListOf<String>()
                                            names.add("Nama")
                                            names.add("IPK 1")
                                            names.add("IPK 2")
                                            names.add("IPK 3")
                                            names.add("IPK 4")
                                            names.add("IPK 5")

                                            values.add(name.text.toString())
                                            values.add(sem.text.toString())
                                            values.add(sem2.text.toString())
                                            values.add(sem3.text.toString())
                                            values.add(sem4.text.toString())
                                            values.add(sem5.text.toString())

                                                // Sums the five fields parsed as doubles. For
                                                // example, 3.8, 3.6, 3.7, 3.9 and 3.5 sum to 18.5, a
                                                // mean of 3.7, which opens Hasil. Values of 3.2,
                                                // 3.0, 3.4, 3.1 and 3.3 give a mean of about 3.2 and
                                                // open Soal_org.
                                                val ipk_total = sem.text.toString().toDouble() + sem2.text.toString().toDouble() + sem3.text.toString().toDouble() + sem4.text.toString().toDouble() + sem5.text.toString().toDouble()
                                                val ipk = ipk_total / 5
                                                Log.d("IPK", ipk.toString())
                                                // Above 3.5 goes straight to Hasil. Above 3 up to
                                                // 3.5 asks more questions through Soal_org. Up to
                                                // and including 3.0 goes to Hasil_Tidak. Five values of
                                                // 3.5 average exactly 3.5 and go to Soal_org, not
                                                // Hasil.
                                                if (ipk > 3.5) {
                                                    val fragment = Hasil()
                                                    // Copies into ArrayList because putStringArrayList
                                                    // takes an ArrayList, which also gives the next
                                                    // fragment lists separate from names and values.
                                                    val listName = ArrayList(names)
                                                    val listValue = ArrayList(values)
                                                    val bundle = Bundle()
                                                    bundle.putStringArrayList("name", listName)
                                                    bundle.putStringArrayList("value", listValue)
                                                    fragment.arguments = bundle
                                                    // activity!! throws if the fragment is no longer
                                                    // attached when the click is handled.
                                                    val fragmentManager = activity!!.supportFragmentManager
                                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                                    // Replacing this.id, the container this fragment
                                                    // sits in, swaps the screen in place; the "hasil"
                                                    // tag lets Soal.onBackPressed find the result and
                                                    // close the activity.
                                                    fragmentTransaction.replace(this.id, fragment, "hasil")
                                                    // The back stack entry keeps the replaced question
                                                    // on record, and Soal decides whether back pops it
                                                    // or finishes the activity.
                                                    fragmentTransaction.addToBackStack(null)
                                                    fragmentTransaction.commit()
                                                } else if (ipk > 3) {
                                                    val fragment = Soal_org()
                                                    val listName = ArrayList(names)
                                                    val listValue = ArrayList(values)
                                                    val bundle = Bundle()
                                                    bundle.putStringArrayList("name", listName)
                                                    bundle.putStringArrayList("value", listValue)
                                                    fragment.arguments = bundle
                                                    val fragmentManager = activity!!.supportFragmentManager
                                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                                    // Untagged, so back from the follow-up questions
                                                    // goes through super.onBackPressed in Soal and pops
                                                    // one screen.
                                                    fragmentTransaction.replace(this.id, fragment)
                                                    fragmentTransaction.addToBackStack(null)
                                                    fragmentTransaction.commit()
                                                } else if (ipk <= 3.0) {
                                                    val fragment = Hasil_Tidak()
                                                    val listName = ArrayList(names)
                                                    val listValue = ArrayList(values)
                                                    val bundle = Bundle()
                                                    bundle.putStringArrayList("name", listName)
                                                    bundle.putStringArrayList("value", listValue)
                                                    fragment.arguments = bundle
                                                    val fragmentManager = activity!!.supportFragmentManager
                                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                                    // "hasilx" is the other tag that Soal.onBackPressed
                                                    // checks before finishing the activity.
                                                    fragmentTransaction.replace(this.id, fragment, "hasilx")
                                                    fragmentTransaction.addToBackStack(null)
                                                    fragmentTransaction.commit()
                                                }
                                            }
                                    }
                            }
                    }
                }
            }
        }
        return view
    }

    /**
     * Forwards to the host, whose onFragmentInteraction in Soal has an empty body.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    /**
     * Attaching to a host that does not implement this fragment's listener interface throws, so
     * Soal must keep implementing Soal_ipk.OnFragmentInteractionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Drops the reference to the activity so a detached fragment no longer calls it.
     */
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

    /**
     * newInstance ignores both parameters and sets an empty Bundle as arguments; Soal builds the
     * fragment directly instead.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment. The parameters are not used.
         *
         * @return A new instance of fragment Soal_ipk.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                Soal_ipk().apply {
                    arguments = Bundle().apply {

                    }
                }
    }
}
