/*
 * Holds one stored location record for a manifesto: latitude, longitude, nr_MetodoGps, a timestamp
 * and tp_Integrado, with plain getters and setters and no validation. Every field is a boxed type,
 * so any of them may be null, and ManifestoLocalizacaoDao stores such nulls as SQL NULL.
 */
package com.br.ellenia.Entities;

import java.util.Date;

public class ManifestoLocalizacao implements IBaseClass {
	
	/**
	 * Primary key of the local table (_id); null before the first insert, after which the DAO
	 * writes the assigned row id here.
	 */
	private Long id;

	/**
	 * Kept apart from id and stored in its own column; nothing in this class ties the two values
	 * together.
	 */
	private Long id_ManifestoLocalizacao;
	
	private Long id_Manifesto;
	private Double nr_Latitude;
	private Double nr_Longitude;
	private Integer nr_MetodoGps;
	private Date dt_Localizacao;
	private String tp_Integrado;
	
	public ManifestoLocalizacao(Long id, Long id_ManifestoLocalizacao, Long id_Manifesto, 
			Double nr_Latitude, Double nr_Longitude, Integer nr_MetodoGps, Date dt_Localizacao, 
			String tp_Integrado) {
		
		this.id = id;
		this.id_ManifestoLocalizacao = id_ManifestoLocalizacao;
		this.id_Manifesto = id_Manifesto;
		this.nr_Latitude = nr_Latitude;
		this.nr_Longitude = nr_Longitude;
		this.nr_MetodoGps = nr_MetodoGps;
		this.dt_Localizacao = dt_Localizacao;
		this.tp_Integrado = tp_Integrado;
	}

	public ManifestoLocalizacao() {
		
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId_ManifestoLocalizacao() {
		return id_ManifestoLocalizacao;
	}

	public void setId_ManifestoLocalizacao(Long id_ManifestoLocalizacao) {
		this.id_ManifestoLocalizacao = id_ManifestoLocalizacao;
	}

	public Long getId_Manifesto() {
		return id_Manifesto;
	}

	public void setId_Manifesto(Long id_Manifesto) {
		this.id_Manifesto = id_Manifesto;
	}

	public Double getNr_Latitude() {
		return nr_Latitude;
	}

	public void setNr_Latitude(Double nr_Latitude) {
		this.nr_Latitude = nr_Latitude;
	}

	public Double getNr_Longitude() {
		return nr_Longitude;
	}

	public void setNr_Longitude(Double nr_Longitude) {
		this.nr_Longitude = nr_Longitude;
	}

	public Integer getNr_MetodoGps() {
		return nr_MetodoGps;
	}

	public void setNr_MetodoGps(Integer nr_MetodoGps) {
		this.nr_MetodoGps = nr_MetodoGps;
	}

	public Date getDt_Localizacao() {
		return dt_Localizacao;
	}

	/**
	 * The Date is kept by reference and not copied, so later changes to the caller's object show
	 * up here.
	 */
	public void setDt_Localizacao(Date dt_Localizacao) {
		this.dt_Localizacao = dt_Localizacao;
	}

	public String getTp_Integrado() {
		return tp_Integrado;
	}

	public void setTp_Integrado(String tp_Integrado) {
		this.tp_Integrado = tp_Integrado;
	}
}
