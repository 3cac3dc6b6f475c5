/*
 * Shows the login form and runs a LoginTask with the values entered. On start it restores the last
 * company code and, when the remember flag is set, the usage type and the credentials remembered
 * for that company. The button handler checks the three text fields, stores the company code and
 * the remember flag in DeliveryPreferences, and calls Logar, which reads the company back from the
 * preferences. The fragment is the task's listener: it pins the screen orientation while the task
 * runs. When the task completes, it asks the hosting Delivery activity either to open the manifest
 * search screen or to show the error message.
 */
package com.br.ellenia.Fragments;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Entities.Usuario;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.R;
import com.br.ellenia.Tasks.LoginTask;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends Fragment implements AsyncTaskListener
{
    /**
     * Labels shown in the spinner. Positions 0, 1 and 2 map to usage codes M, A and D, both when
     * the selection is restored and when the task is built. The list is cleared in onCreateView so
     * that a recreated view does not append the labels a second time.
     */
    List<String> listaTipoUtilizacao = new ArrayList<String>();

    private Button btLogin;
    private EditText etCodigoEmpresa;
    private EditText etLogin;
    private EditText etSenha;

    private CheckBox cbLembrarUsuarioSenha;
    private Spinner cbTipoUtilizacao;
    private TextView tvCodigoEmpresa;

    public ProgressDialog mDialog;

    private DeliveryPreferences appPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        appPrefs = new DeliveryPreferences(getActivity().getApplicationContext());
        setHasOptionsMenu(true);
        appPrefs.getToken();

        View view = inflater.inflate(R.layout.fragment_login, container, false);

        listaTipoUtilizacao.clear();

        listaTipoUtilizacao.add("Motorista da Transportadora"); //M
        listaTipoUtilizacao.add("Agente por Romaneio"); //A
        listaTipoUtilizacao.add("Agente por Documento"); //D


        cbTipoUtilizacao = (Spinner) view.findViewById(R.id.cbTipoUtilizacao);
        tvCodigoEmpresa = (TextView) view.findViewById(R.id.tvCodigoEmpresa);
        etCodigoEmpresa = (EditText) view.findViewById(R.id.etCodigoEmpresa);
        etLogin = (EditText) view.findViewById(R.id.etLogin);
        etSenha = (EditText) view.findViewById(R.id.etSenha);
        cbLembrarUsuarioSenha = (CheckBox) view.findViewById(R.id.cbLembrarUsuarioSenha);
        btLogin = (Button) view.findViewById(R.id.btLogin);


        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listaTipoUtilizacao);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbTipoUtilizacao.setAdapter(arrayAdapter);

        // Zero is the preferences default and means no company has been saved yet, so the field is
        // left empty.
        long empresa = appPrefs.getEmpresa();

        if(empresa != 0)
            etCodigoEmpresa.setText(String.valueOf(empresa));

        cbLembrarUsuarioSenha.setChecked(appPrefs.getGravarUsuarioSenha());

        if(appPrefs.getGravarUsuarioSenha())
        {
            // An empty or unknown stored code matches none of the three checks and leaves the
            // spinner on its default first entry.
            if(appPrefs.getTipoUtilizacao().equals("M"))
                cbTipoUtilizacao.setSelection(0);
            if(appPrefs.getTipoUtilizacao().equals("A"))
                cbTipoUtilizacao.setSelection(1);
            if(appPrefs.getTipoUtilizacao().equals("D"))
                cbTipoUtilizacao.setSelection(2);

            // Uses the stored company even when it is zero. With no match, a blank Usuario comes
            // back, so the fields are filled from its empty values.
            Usuario savedUser = appPrefs.getRememberedUserByCompany(empresa);

            etLogin.setText(savedUser.getDs_Login());
            etSenha.setText(savedUser.getDs_Senha());
        }

        // Refills login and password when the company field loses focus with non-empty text. Text
        // that is not a number, or is outside the int range, throws inside parseInt; the exception
        // is swallowed and the fields stay as they were.
        etCodigoEmpresa.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus && !etCodigoEmpresa.getText().toString().equals(""))
                {
                    try {
                        Usuario savedUser = appPrefs.getRememberedUserByCompany(Integer.parseInt(etCodigoEmpresa.getText().toString()));
                        etLogin.setText(savedUser.getDs_Login());
                        etSenha.setText(savedUser.getDs_Senha());
                    }
                    catch (Exception exc)
                    {
                    }
                }
            }
        });

        cbTipoUtilizacao.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View v, int position, long id)
            {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }


        });

        btLogin.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The checks run in order and stop at the first field that is empty or holds only
                // whitespace; that field gets the error text and the focus.
                if (etCodigoEmpresa.getText().toString().trim().equals(""))
                {
                    etCodigoEmpresa.setError("Informe o Código da Empresa");
                    etCodigoEmpresa.requestFocus();
                }
                else if (etLogin.getText().toString().trim().equals(""))
                {
                    etLogin.setError("Informe o usuário");
                    etLogin.requestFocus();
                }
                else if (etSenha.getText().toString().trim().equals(""))
                {
                    etSenha.setError("Informe a senha");
                    etSenha.requestFocus();
                }
                else
                {
                    // The company must be saved here because Logar reads it back from the
                    // preferences, not from the text field.
                    appPrefs.setEmpresa(Long.parseLong(etCodigoEmpresa.getText().toString().trim()));
                    appPrefs.setGravarUsuarioSenha(cbLembrarUsuarioSenha.isChecked());
                    Logar();
                }
            }
        });

        return view;
    }

    private void Logar()
    {
        // A new dialog that cannot be cancelled is built for each attempt. It is handed to
        // LoginTask rather than shown here.
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Efetuando Login. Por favor aguarde.");
        mDialog.setTitle("Login");
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);

        appPrefs.setGravarUsuarioSenha(cbLembrarUsuarioSenha.isChecked());

        // Position 0 becomes M, 1 becomes A, and any other position becomes D, mirroring the
        // mapping used when the selection is restored.
        LoginTask task = new LoginTask(mDialog,
                                        cbTipoUtilizacao.getSelectedItemPosition() == 0 ? "M" : cbTipoUtilizacao.getSelectedItemPosition() == 1 ? "A" : "D",
                                        appPrefs.getEmpresa(),
                                        etLogin.getText().toString(),
                                        etSenha.getText().toString(), this);
        task.execute();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The exception is swallowed so resuming goes on. It is thrown when the host is not an
        // AppCompatActivity or has no support action bar.
        try
        {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Delivery");
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle("Efetuar Login");
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(android.R.color.transparent);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Locks the orientation so the sensor cannot rotate the screen while the login task runs;
     * onPostExecute hands rotation back to the sensor.
     */
    @Override
    public <T> void onPreExecute() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    @Override
    public <T> void onProgressUpdate(T param) {

    }

    @Override
    public <T> void onPostExecute(T result) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public <T> void onTaskComplete(T result) {

        // The result is cast without a check, so the task must deliver a ResultadoOperacao.
        ResultadoOperacao res = (ResultadoOperacao) result;
        // On success the host, which must be a Delivery activity, switches to the manifest search
        // screen by its class simple name. Otherwise it shows the task's message under the title
        // Erro.
        if(res.get_sucesso())
        {
            ((Delivery) getActivity()).CarregarTela(BuscaManifestoFragment.class.getSimpleName());
        }
        else
        {
            ((Delivery) getActivity()).ShowError("Erro", res.get_mensagem());
        }
    }

    @Override
    public <T> void onEventCallback(int requestCode, T result) {

    }



    /**
     * Only toggles items that the menu must already hold, since findItem returns null for a
     * missing id. The manifest item entry shows once a manifest id above zero is stored, and
     * manifest search once a company is stored. Login and update always stay hidden.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        MenuItem itemManifestoItem = menu.findItem(R.id.action_listaManifestoItem);
        itemManifestoItem.setVisible(appPrefs.getId_Manifesto() > 0);

        menu.findItem(R.id.action_buscaManifesto).setVisible(appPrefs.getEmpresa() > 0);
        menu.findItem(R.id.action_login).setVisible(false);
        menu.findItem(R.id.action_atualizarManifesto).setVisible(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records under the key fragment which fragment was showing.
        outState.putString("fragment", getClass().getSimpleName());
    }
}
