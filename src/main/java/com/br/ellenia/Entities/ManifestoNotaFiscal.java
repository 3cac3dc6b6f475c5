/*
 * Carries the fields of one record tied to a manifesto item through id_ManifestoItem, with plain
 * getters and setters and no validation. Every field except id_ManifestoItem is a boxed or
 * reference type that may be null. id_ManifestoItem is a primitive long, so it defaults to 0 and
 * can never be null. The all-arguments constructor takes values in field order, and the
 * no-argument constructor leaves each field at its default.
 */
package com.br.ellenia.Entities;

import java.util.Date;

public class ManifestoNotaFiscal implements IBaseClass {

	/**
	 * Key of this record; nothing in this class assigns it, so it stays null until it is set
	 * through the constructor or the setter.
	 */
	private Long id_ManifestoNotaFiscal;
	private String nr_NotaFiscal;
	private Double kg_Mercadoria;
	private Long qt_Volume;
	private Double vl_NotaFiscal;
	private Long id_Movimento;
	private String ds_ChaveNFe;
	private String tp_IntegrarOKEntrega;
	private String tp_IntegradoOKEntrega;
	private Date dt_IntegradoOKEntrega;
	private String tp_Integrado;
	private String ds_ErroOKEntrega;
	/**
	 * Primitive rather than boxed, so an object built with the no-argument constructor refers to 0
	 * here until setId_ManifestoItem is called.
	 */
	private long id_ManifestoItem;
	
	
	/**
	 * Arguments follow field declaration order and are positional; two String or two Double
	 * arguments passed in swapped order still compile, so the order must be checked by hand.
	 */
	public ManifestoNotaFiscal(Long id_ManifestoNotaFiscal, String nr_NotaFiscal,
			Double kg_Mercadoria, Long qt_Volume, Double vl_NotaFiscal,
			Long id_Movimento, String ds_ChaveNFe,
			String tp_IntegrarOKEntrega, String tp_IntegradoOKEntrega,
			Date dt_IntegradoOKEntrega, String tp_Integrado, String ds_ErroOKEntrega,
			long id_ManifestoItem) {

		this.id_ManifestoNotaFiscal = id_ManifestoNotaFiscal;
		this.nr_NotaFiscal = nr_NotaFiscal;
		this.kg_Mercadoria = kg_Mercadoria;
		this.qt_Volume = qt_Volume;
		this.vl_NotaFiscal = vl_NotaFiscal;
		this.id_Movimento = id_Movimento;
		this.ds_ChaveNFe = ds_ChaveNFe;
		this.tp_IntegrarOKEntrega = tp_IntegrarOKEntrega;
		this.tp_IntegradoOKEntrega = tp_IntegradoOKEntrega;
		this.dt_IntegradoOKEntrega = dt_IntegradoOKEntrega;
		this.tp_Integrado = tp_Integrado;
		this.ds_ErroOKEntrega = ds_ErroOKEntrega;
		this.id_ManifestoItem = id_ManifestoItem;
	}

	/**
	 * Leaves every reference field null and id_ManifestoItem at 0.
	 */
	public ManifestoNotaFiscal() {

	}

	public Long getId_ManifestoNotaFiscal() {
		return id_ManifestoNotaFiscal;
	}

	public void setId_ManifestoNotaFiscal(Long id_ManifestoNotaFiscal) {
		this.id_ManifestoNotaFiscal = id_ManifestoNotaFiscal;
	}

	public String getNr_NotaFiscal() {
		return nr_NotaFiscal;
	}

	public void setNr_NotaFiscal(String nr_NotaFiscal) {
		this.nr_NotaFiscal = nr_NotaFiscal;
	}

	public Double getKg_Mercadoria() {
		return kg_Mercadoria;
	}

	public void setKg_Mercadoria(Double kg_Mercadoria) {
		this.kg_Mercadoria = kg_Mercadoria;
	}

	public Long getQt_Volume() {
		return qt_Volume;
	}

	public void setQt_Volume(Long qt_Volume) {
		this.qt_Volume = qt_Volume;
	}

	public Double getVl_NotaFiscal() {
		return vl_NotaFiscal;
	}

	public void setVl_NotaFiscal(Double vl_NotaFiscal) {
		this.vl_NotaFiscal = vl_NotaFiscal;
	}

	public Long getId_Movimento() {
		return id_Movimento;
	}

	public void setId_Movimento(Long id_Movimento) {
		this.id_Movimento = id_Movimento;
	}

	public String getDs_ChaveNFe() {
		return ds_ChaveNFe;
	}

	public void setDs_ChaveNFe(String ds_ChaveNFe) {
		this.ds_ChaveNFe = ds_ChaveNFe;
	}

	public String getTp_IntegrarOKEntrega() {
		return tp_IntegrarOKEntrega;
	}

	public void setTp_IntegrarOKEntrega(String tp_IntegrarOKEntrega) {
		this.tp_IntegrarOKEntrega = tp_IntegrarOKEntrega;
	}

	public String getTp_IntegradoOKEntrega() {
		return tp_IntegradoOKEntrega;
	}

	public void setTp_IntegradoOKEntrega(String tp_IntegradoOKEntrega) {
		this.tp_IntegradoOKEntrega = tp_IntegradoOKEntrega;
	}

	public Date getDt_IntegradoOKEntrega() {
		return dt_IntegradoOKEntrega;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes to that object show up
	 * here.
	 */
	public void setDt_IntegradoOKEntrega(Date dt_IntegradoOKEntrega) {
		this.dt_IntegradoOKEntrega = dt_IntegradoOKEntrega;
	}

	public String getTp_Integrado() {
		return tp_Integrado;
	}

	public void setTp_Integrado(String tp_Integrado) {
		this.tp_Integrado = tp_Integrado;
	}
	
	public String getDs_ErroOKEntrega() {
		return ds_ErroOKEntrega;
	}

	public void setDs_ErroOKEntrega(String ds_ErroOKEntrega) {
		this.ds_ErroOKEntrega = ds_ErroOKEntrega;
	}

	public long getId_ManifestoItem() {
		return id_ManifestoItem;
	}

	public void setId_ManifestoItem(long id_ManifestoItem) {
		this.id_ManifestoItem = id_ManifestoItem;
	}
	
	
}
