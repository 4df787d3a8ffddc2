package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncDataPoint;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncUnit;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncUnitList;
import com.siemens.lanbeto.concert.md.server.data.BadAccessException;
import com.siemens.lanbeto.concert.md.server.data.BadRolenameException;
import com.siemens.lanbeto.concert.md.server.data.BadTypeException;
import com.siemens.lanbeto.concert.md.server.data.DataWriteImpl;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDEvent;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitEvent;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.md.server.mdtypes.MDTypeException;
import com.siemens.lanbeto.concert.multicustomer.MultiCustomerUtil;
import com.siemens.lanbeto.csc.dal.DaoDataChangeEvent;
import com.siemens.lanbeto.csc.module.ombridge.OMDatapoint;
import com.siemens.lanbeto.csc.module.ombridge.OMObservable;
import com.siemens.lanbeto.csc.module.ombridge.OMObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for accessible units which represent any units.
 */
public abstract class AccessibleUnit extends AccessibleAdviseSingleTon implements OMObserver {

    /** OM identifier which units are free of application type. */
    private static final String DEFAULT_OM_IDENT = "CONCERT_OMZ";

    /** CustomerIds datapoint. */
    protected static final String CUSTOMER_IDS_DP_NAME = "CustomerIds";

    /** Timeout for OM communication, default value is set to 60 seconds. */
    private static final long DEFAULT_OM_JOB_TIMEOUT = 60 * 1000L;
    
    /** Timeout for OM communication, default value is set to 60 seconds. */
    private static final long DEFAULT_OM_INIT_TIMEOUT = 60 * 1000L;
    
    /** List of synchronized units. */
    private SyncUnitList syncUnits = new SyncUnitList();
    
    /** Logger for this class. */
    private static final Logger LOG = LoggerFactory.getLogger(AccessibleUnit.class);
    
    /**
     * Map key to contain the active units and their customers. 
     * <b>Note : </b> the key is unit name and the value is CustomerIds if the containing dpt and if it exists, otherwise null.
     */
    private Map<String,String> unit2CustomerMap = Collections.synchronizedMap(new HashMap<String,String>());

    /**
     * The value of CustomerIds datapoint.
     */
    protected String customerIds = null;

    @Override
    protected Set<String> singleGetAll(AccessibleSingleTon calledInst, String userCustomerIds) {
    	if (LOG.isDebugEnabled()) LOG.debug("singleGetAll()");
        // Iterating a Collections.synchronizedMap view must be done while holding the map's own
        // lock, or concurrent put/remove calls from update() can break the iteration.
        synchronized(this.unit2CustomerMap) {
            Set<String> unitIdSet = null;
            // A null or empty user list means no filtering, so every active unit is returned.
            if(userCustomerIds != null && userCustomerIds.length() != 0) {
                unitIdSet = new HashSet<String>();
                Iterator<Map.Entry<String,String>> unitEntryIt = this.unit2CustomerMap.entrySet().iterator();
                while(unitEntryIt.hasNext()) {
                    Map.Entry<String,String> unitEntry = unitEntryIt.next();
                    String unitId = unitEntry.getKey();
                    String unitCustomerIds = unitEntry.getValue();
                    // Units without customers are visible to everybody.
                    if(unitCustomerIds != null && unitCustomerIds.length() != 0
                            && !MultiCustomerUtil.idSequenceContainsAnyOf(unitCustomerIds, userCustomerIds)) {
                        continue;
                    }
                    unitIdSet.add(unitId);
                }
            } else {
                // This is a copy of the key set, so callers get a snapshot and cannot change the
                // active map through it.
                unitIdSet = new HashSet<String>(this.unit2CustomerMap.keySet());
            }
            return unitIdSet;
        }
    }
    
    @Override
    protected boolean singleLoad(AccessibleSingleTon calledInst, String id) {
    	if(LOG.isDebugEnabled()) LOG.debug("Calling singleLoad("+id+") for " + this);

    	boolean retVal = false;
    	// Get the unit from the synchronized list.
        SyncUnit unit = this.syncUnits.getUnit(id);
        if(unit != null) {
            // If the unit is in active map.
            if(this.unit2CustomerMap.containsKey(id)) {
                // Extract and add unit's element.
                Element unitXmlValue = getUnitXmlHeader(unit.getUnit().getName(), unit.getUnit().getType(), unit.getUnit().getSubtype(), UnitFactory.getInstance().isConnectionOK());
                Element newElement = unitXmlValue.element("Properties");

                // Get the unit lock.
                synchronized(this) {
                    // Extract and add datapoint's elements.
                    Iterator<?> it = unit.getAllDPNames().iterator();
                    while(it.hasNext()) {
                        String dpName = (String)it.next();
                        SyncDataPoint dataPoint = unit.getDataPoint(dpName);
                        Element dpXmlValue = dataPoint.getValue();
                        // Each datapoint becomes a child of "Unit" named after the datapoint, with
                        // the datapoint's attributes and content.
                        newElement = unitXmlValue.addElement(dpName); 
                        newElement.setAttributes(dpXmlValue.attributes());
                        newElement.setContent(dpXmlValue.content());
                    }

                    // Give the chance to extract specific unit's data.
                    try {
                        // The return value comes only from extractUnitData.
                        // UnsupportedOperationException is passed on to the caller. Any other
                        // exception is logged and leaves the result false.
                        retVal = ((AccessibleUnit)calledInst).extractUnitData(unitXmlValue);
                    } catch(Exception e) {
                        if(e instanceof UnsupportedOperationException) {
                            throw (UnsupportedOperationException)e;
                        }
                        LOG.error("Exception extracting datapoint data in the subclass " + this.getClass().getName(), e);
                    }
     
                    // Get the customer Id.
                    ((AccessibleUnit)calledInst).customerIds = null;
                    SyncDataPoint customerIdsDp = unit.getDataPoint(CUSTOMER_IDS_DP_NAME);
                    if(customerIdsDp != null) {
                        Element customerIdsDpValue = customerIdsDp.getValue();
                        ((AccessibleUnit)calledInst).customerIds = customerIdsDpValue.elementText("String");
                    } else {
                    	// Try to find the customer IDs in a deeper level.
                    	customerIdsDp = unit.getDataPoint("dp");
                    	if(customerIdsDp != null) {
                            Element customerIdsDpValue = customerIdsDp.getValue();
                            String dataType = customerIdsDpValue.elementText("DataType");
                            if(dataType != null) {
                            	Element element = customerIdsDpValue.element(dataType);
                            	if(element != null) {
                            		Element customerElement = element.element(CUSTOMER_IDS_DP_NAME);
                            		if(customerElement != null) {
                            			((AccessibleUnit)calledInst).customerIds = customerElement.getText();
                            		}
                            	}
                            }
                    	}
                    }
                }
            } else {
                LOG.warn("Loading a not acceptable unit " + id + " of " + this);
            }
        } else {
            LOG.error("Could not find unit " + id + " of " + this);
        }
        
        return retVal;
    }
    
    /**
     * Get the XML header element for a unit
     * @param unitName
     * @param unitType
     * @param unitSubtype
     * @param connectionOK
     * @return XML representation of the header
     */
    private Element getUnitXmlHeader(String unitName, String unitType, String unitSubtype, boolean connectionOK) {
        // Resulting shape: Unit/Properties/{Name, Type, SubType, ConnectionOk}. ConnectionOk holds
        // "true" or "false".
        Element unitXmlValue = DocumentHelper.createElement("Unit");
        Element newElement = unitXmlValue.addElement("Properties");
        //static properties
        XmlBindBase baseElement = new XmlBindBase(newElement);
        baseElement.appendChild(new XmlBindBase("Name")).setText(unitName);
        baseElement.appendChild(new XmlBindBase("Type")).setText(unitType);
        baseElement.appendChild(new XmlBindBase("SubType")).setText(unitSubtype);
        //dynamic properties
        baseElement.appendChild(new XmlBindBase("ConnectionOk")).setText(connectionOK ? Boolean.TRUE.toString() : Boolean.FALSE.toString());

        return unitXmlValue;
    }

    @Override
    protected boolean singleRemove(AccessibleSingleTon calledInst, String id) {
    	if (LOG.isDebugEnabled()) LOG.debug("singleRemove(" + id + ")");
        return UnitFactory.getInstance().removeUnit(id); 
    }

    @Override
    protected boolean singleSaveAsEx(AccessibleSingleTon calledInst, String id) {
    	if(LOG.isDebugEnabled()) LOG.debug("Calling singleSaveAsEx(" + id + ") for " + this);
        boolean ret = false;
        // Get the unit from the synchronized list.
        SyncUnit unit = this.syncUnits.getUnit(id);
        // If the id is not found in syncUnits, nothing is saved and the method returns false.
        if(unit != null) {
            // Set to false.
            boolean saveUnit = false;
            
            MDUnit clonedUnit;
            // Get the local unit.
            // Get the lock for the unit.
            synchronized(this) {
                // Get a clone of the unit.
                clonedUnit = unit.getUnit().getClonedUnit();
                // Get the datapoints of the unit.
                Set<MDDatapoint> dps = clonedUnit.getDatapoints();
                // For all the datapoints.
                for(MDDatapoint dp : dps) {
                    // Get it's xml.
                    Element xmlValue = dp.getAsXML();
                    // Set to false.
                    boolean needsBeSaved = false;
                    // Allow the specialized unit to apply it's data.
                    try {
                       // ret becomes true once applyUnitData returns without throwing. Failures
                       // are logged, and the loop continues with the next datapoint.
                       needsBeSaved = ((AccessibleUnit)calledInst).applyUnitData(dp.getName(), xmlValue);
                       ret = true;
                    } catch(Exception e) {
                    	if (e instanceof UnsupportedOperationException) {
                    		throw (UnsupportedOperationException)e;
                    	}
                       LOG.error("Exception applying data of unit " + id + " in the subclass " + this.getClass().getName(), e);
                    }
                    // Check if needs be saved.
                    if(needsBeSaved) {
                        try {
                            // Update the datapoint xml data.
                            dp.setAsXML(xmlValue);
                            // Set to true since have to save the modifications.
                            saveUnit = true;
                        } catch(Exception e) {
                            LOG.error("Error saving data point " + id + " of " + this);
                            ret = false;
                        }
                    }
                }
            }
            // If was modified, save the clone of the unit.
            if(saveUnit) {
                try {
                    // Save the unit.
                    UnitFactory.getInstance().setUnit(clonedUnit);
                } catch(Exception e) {
                    LOG.error("Error saving Unit " + id);
                    ret = false;
                }
            }
        } else {
            LOG.error("Loading a not existing unit " + id + " of " + this);
        }
        
        return ret;
    }
    
    @Override
    protected String singleSaveAsNew(AccessibleSingleTon calledInst, String unitCustomerIds) {
    	if(LOG.isDebugEnabled()) LOG.debug("singleSaveAsNew()");
        try {
            // Create new unit.
            MDUnit unit = UnitFactory.getInstance().createLocalUnit(null, getUnitType(), getUnitSubType());
            // Get all it's datapoints.
            Set<String> dpNames = unit.getDatapointNames();
            
            // Failed creations flag.
            boolean err = false;
            // Initialize the created datapoints for the new unit.
            for(String dpName : dpNames) {
                // Get xml value for the new datapoint.
                Element xmlValue = unit.getDatapoint(dpName).getAsXML();
                // Set to false.
                boolean needsBeSaved = false;
                // Allow the specialized unit to apply it's data.
                try {
                    // The first exception that is not an UnsupportedOperationException stops
                    // initialising datapoints.
                    needsBeSaved = ((AccessibleUnit)calledInst).applyUnitData(dpName, xmlValue);
                } catch(Exception e) {
                	if (e instanceof UnsupportedOperationException) {
                		throw (UnsupportedOperationException)e;
                	}
                    LOG.error("Exception applying unit data in the subclass " + this.getClass().getName(), e);
                    err = true;
                    break;
                }

                // If needs be saved.
                if(needsBeSaved) {
                    // Set the datapoint value.
                    unit.getDatapoint(dpName).setAsXML(xmlValue);
                }
            }
            
           // Set customerIds.
        	MDDatapoint custDp = unit.getDatapoint(CUSTOMER_IDS_DP_NAME);
            // err only skips the CustomerIds write. The unit is added either way.
            if(!err && custDp != null) {
            	DataWriteImpl writeIF = custDp.getWriteIF();
            	// A null customer list is stored as an empty string, which singleGetAll treats as
            	// visible to everybody.
            	if(unitCustomerIds != null) {
            		writeIF.setValue(null, unitCustomerIds);
            	} else {
            		writeIF.setValue(null, "");
            	}
            	custDp.setData(writeIF);
            }
            
            // Returns whatever addUnit returns. The four checked exceptions caught below make the
            // method return null, and other exceptions propagate.
            return UnitFactory.getInstance().addUnit(unit, true, -1 );
        } catch(MDTypeException e) {
            LOG.error("Error creating Unit", e);
        } catch(BadAccessException e) {
            LOG.error("Error creating Unit", e);
        } catch(BadRolenameException e) {
            LOG.error("Error creating Unit", e);
        } catch(BadTypeException e) {
            LOG.error("Error creating Unit", e);
        }
        
        return null;
    }
    
    @Override
    protected void singleDeinitilize() {
    	if(LOG.isDebugEnabled()) LOG.debug("singleDeinitilize()");
    	// The base class is deinitialised first. The units are then desynchronised under the
    	// syncUnits lock, and finally the active map is cleared.
    	super.singleDeinitilize();
    	
    	synchronized(this.syncUnits) {
    		this.syncUnits.desynchronizeAll();
    	}
    	
    	this.unit2CustomerMap.clear();
	}

    @Override
    protected void singleInitilize() {
        if (LOG.isDebugEnabled()) LOG.debug("Calling singleInitialize() for " + this);

        super.singleInitilize();
        
        try {
            // Initialize all the units.
            synchronized(this.syncUnits) {
                // Units must be initialised before they are synchronised. Both steps and the map
                // fill run under the syncUnits lock.
                this.syncUnits.initializeAll(getUnitType(), getUnitSubType(), this);
                this.syncUnits.synchronizeAll(this);
                
                // Fill the active map with the units which are already in the list of SyncUnits.
                Set<String> allUnitNames = this.syncUnits.getAllUnitNames();
                // Only accepted units enter the active map. Their customer IDs come from
                // CustomerIds/String and are null if that datapoint is absent.
                for (String unitName : allUnitNames) {
                    SyncUnit unit = this.syncUnits.getUnit(unitName);
                    if (unit == null) {
                        LOG.warn("Unit not in sync: "+unitName);
                        continue;
                    }

                    // Get the CustomersIds datapoint.
                    SyncDataPoint customerIdsDp = unit.getDataPoint(CUSTOMER_IDS_DP_NAME);
                    // Customers list of the current unit.
                    String unitCustomerIds = null;
                    // If the CustomerIds dp is present.
         
                    if(customerIdsDp != null) {
                        // Get the xml value of the CustomerIds datapoint.
                        Element customerIdsDpValue = customerIdsDp.getValue();
                        // Get the CustomerIds value.
                        unitCustomerIds = customerIdsDpValue.elementText("String");
                    }

                    // Unit must be accepted by the inherit classes.
                    if(accept(unitName, unit)) {
                        this.unit2CustomerMap.put(unitName, unitCustomerIds);
                    }
                }
            }
        } catch(Exception e) {
            // A failure is only logged. The observer is still registered, so later unit events can
            // still fill the map.
            LOG.error("Error initializing " + this, e);
        }
        // Add for observing the unit factory.
        UnitFactory.getInstance().addObserver(this);
    }

	@Override
	public String getCustomerIds() {
		return this.customerIds;
	}
	
    @Override
	public void update(OMObservable observable, MDEvent event) {
    	// Null events and events that are not UnitEvents are ignored.
    	if(event != null) {
    		if(event instanceof UnitEvent) {
    			UnitEvent unitEvent = (UnitEvent)event;
    			if(unitEvent.isUnitAdded()){
    				// Get the unit.
    	    		MDUnit newUnit = unitEvent.getUnit();
    	    		// If the units has wanted type.
    	    		if(newUnit.getType().equals(getUnitType()) && newUnit.getSubtype().equals(getUnitSubType())) {
    	    			if(LOG.isDebugEnabled()) LOG.debug("New unit "+newUnit.getName()+" of " + this);
    	    			
    	    			// Get CustomerIds Datapoint of the unit.
    					String unitCustomerIds = null;
    					MDDatapoint dp = newUnit.getDatapoint(CUSTOMER_IDS_DP_NAME);
    					if(dp != null){
    						try {
    							// If reading fails, the IDs stay null, and the unit is then
    							// visible to everybody.
    							unitCustomerIds = dp.getReadIF().getValueString(null);
    						} catch(BadRolenameException e) {
    							LOG.error("Error get customerId", e);
    						} catch(BadTypeException e) {
    							LOG.error("Error get customerId", e);
    						}
    					}
    					
    					// Get the name.
    					String unitName = newUnit.getName();

    					// Add unit to synchronized units.
    					SyncUnit syncUnit = this.syncUnits.addUnit(unitName, this);
    					
    					// If the unit is accepted, add it to the map and inform the users.
    					if(accept(unitName, syncUnit)) {
    						this.unit2CustomerMap.put(unitName, unitCustomerIds);
							fireCreatingEvent(unitName);
    					}
    					
						// Add this object as observer.
						MDUnit unit = UnitFactory.getInstance().getUnit(unitName);
						if(unit == null) {
							LOG.error("Can't get unit from factory: "+unitName);
						} else {
							// Add for observing this unit.
							unit.addObserver(this);
						}
    	    			return;
    	    		}
    			} else if(unitEvent.isUnitRemoved()) {
    				// Get the unit.
    	    		MDUnit delUnit = unitEvent.getUnit();
    	    		// If the units has wanted type.
    	    		if(delUnit.getType().equals(getUnitType()) && delUnit.getSubtype().equals(getUnitSubType())) {
    	    			if(LOG.isDebugEnabled()) LOG.debug("Delete unit "+delUnit.getName() + " of " + this);

                        // Get the name.
                        String unitName = delUnit.getName();

    	    			// Remove unit from synchronized units.
                        SyncUnit syncUnit = this.syncUnits.removeUnit(unitName);

    	    			// If the unit is active, remove it from the map and inform the users if it is accepted.
    	    			if(this.unit2CustomerMap.containsKey(unitName)) {
    	    			    this.unit2CustomerMap.remove(unitName);
    	    			    if(accept(unitName, syncUnit)) {
    	    			        fireRemovingEvent(unitName);
    	    			    }
    	    			} else {
    	    			    LOG.debug("Removed unit not in active map: " + delUnit.getName());
    	    			}
    	    			
    	    			// Remove all listeners of this unit.
    	    			removeAllChangingListeners(delUnit.getName());
    	    			
    	    			return;
    	    		}
    			} else if(unitEvent.isChanged()) {
    				// Get unit name from event.
    				String unitName = unitEvent.getUnitName();
    				// Get the synchronized unit.
    				SyncUnit syncUnit = this.syncUnits.getUnit(unitName);
    				// If unit was not found.
    				if(syncUnit == null) {
    				    // Change events carry no type check. Membership in syncUnits decides
    				    // whether the unit belongs to this accessor.
    				    LOG.warn("Unknown unit changed, not in list: "+unitName);
    				    return;
    				}
    				
    				// Get CustomerIds datapoint of the unit from the synchronized unit.
    				String unitCustomerIds = getCustomerId(syncUnit);

    				// If the unit is in active map, if it's accepted inform everybody. Otherwise, remove it.
    				if(this.unit2CustomerMap.containsKey(unitName)) {
    					// Acceptance is checked again on every change. An active unit that is no
    					// longer accepted is removed and reported as removed.
    					if(accept(unitName, syncUnit)) {
    						// Set to false.
    						boolean changed = false;
    						// Get the changed datapoints from the event.
    						Map<String,MDUnit.ChangeTypeEnum> changedDpTypes = unitEvent.getChangedDpTypes();
    						// For all the changed datapoints.
    						for(Iterator<String> it = changedDpTypes.keySet().iterator(); it.hasNext();) {
    							// Get the name of the datapoint.
    							String dpName = it.next();
    							// Get the type of the change.
    							MDUnit.ChangeTypeEnum cte = changedDpTypes.get(dpName);
    							// If it was changed.
    							if(cte == MDUnit.ChangeTypeEnum.DpChanged) {
	    							// Get the datapoint.
	    							MDDatapoint dp =unitEvent.getUnit().getDatapoint(dpName);
	    							// Give the chance to the inherit classes hot to accept it.
	        							if(acceptChanging(dp)) {
	    								// If was accepted, set changed to true.
	    								changed = true;
	    							}
    							} 
    							// If it was added.
    							else if(cte == MDUnit.ChangeTypeEnum.DpAdded) {	    							    
	    							// Get the synchronized unit.
	    							SyncUnit unit = this.syncUnits.getUnit(unitName);
	    							// If found.
	    							if(unit != null) {
	    								// SyncUnit add datapoint info
	    								unit.addDatapoint(dpName);
	    							}
	    							// Get the datapoint.
	    							MDDatapoint dp =unitEvent.getUnit().getDatapoint(dpName);
	    							// If the added datapoint exists and is accepted.
	    							if(dp != null) {
		    							// Added and changed datapoints count only if
		    							// acceptChanging allows them. Removed datapoints always
		    							// count as a change.
		    							if(acceptChanging(dp)) {
		    								// If was accepted set changed to true.
		    								changed = true;
		    							}
	    							}
    							} 
    							// If it was removed.
    							else if(cte == MDUnit.ChangeTypeEnum.DpRemoved) {
    								// Set changed to true.
    								changed = true;
    								// Get the synchronized unit.
    								SyncUnit unit = this.syncUnits.getUnit(unitName);
    								// If found.
    								if(unit != null) {
    									// Remove the datapoint from the synchronized unit.
    									unit.removeDatapoint(dpName);
    								}
    							}
    						}
    						// Get the old customerIds from the active map.
	    					String oldCustomerIds = this.unit2CustomerMap.put(unitName, unitCustomerIds);
	    					
	    					// If the CustomerIds is still valid and was not removed, and is really changed.
	    					if(unitCustomerIds != null && oldCustomerIds != null && !unitCustomerIds.equals(oldCustomerIds)) {
	    						if(LOG.isDebugEnabled()) LOG.debug("The unit " + unitName + " of " + this + " has changed it's customerIds");
	    						
	    						// Inform the users to remove the unit. Because of the 
	    						// customers changing, GUIProcessor could not determine
	    						// the removed unit.
	    						fireRemovingEvent(unitName);
	    						
	    						// Inform the listeners to add a new unit.
	    						fireCreatingEvent(unitName);
	    					} else if(changed) {
	    						if(LOG.isDebugEnabled()) LOG.debug("The unit " + unitName + " of " + this + " has changed it's value");
	    						fireChangingEvent(unitName);
	    					}
    					} else {
    						// Remove this unit from the active unit map.
    						this.unit2CustomerMap.remove(unitName);
    						// Inform all users for this removing.
    	    				fireRemovingEvent(unitName);
    					}
    					
    				} else if(accept(unitName, syncUnit)) {
    					// Add this unit to the active unit map.
    					this.unit2CustomerMap.put(unitName, unitCustomerIds);
						// Inform all users for this creation.
    					fireCreatingEvent(unitName);
    				}
    			}
    		}
    	}
	}
	
    /**
     * Getting the value of the CustomerIds data point.
     * @param syncUnit - the SyncUnit to be parsed.
     * @return the value of the CustomerIds datapoint.
     */
    protected String getCustomerId(SyncUnit syncUnit){
        String unitCustomerIds = null;
        SyncDataPoint customerIdsDp = syncUnit.getDataPoint("CustomerIds");
          
        if(customerIdsDp != null) {
            Element customerIdsDpValue = customerIdsDp.getValue();
            unitCustomerIds = customerIdsDpValue.elementText("String");
        }
        return unitCustomerIds;
    }
	
    public int getTotalUnitSize() {
        // Integer.MAX_VALUE is used as "no fixed limit".
        return Integer.MAX_VALUE; // OM may contains so many units.
    }
    
    public int getActiveUnitSize() {
        // The count is read from the initialised instance because this object may not be that
        // instance. It is 0 if that instance is not an AccessibleUnit.
        AccessibleSingleTon initedObj = getInitializedInst();
        return initedObj instanceof AccessibleUnit ? ((AccessibleUnit)initedObj).unit2CustomerMap.size() : 0;
    }
    
	@Override
	protected String getAccessClassId() {
		// For example, type "T" with subtype "S" gives "MD/T/S".
		return "MD/"+getUnitType()+"/"+getUnitSubType();
	}

	/**
	 * Return the type of the unit.
	 * @return - the type of the units.
	 */
	abstract protected String getUnitType();

	/**
	 * Returns the subtype of the unit.
	 * @return - the subtype of the units.
	 */
	abstract protected String getUnitSubType();
	
    /**
     * Add to dom4j "Unit" element the XML representation of new unit data.
     * @param xmlValue - dom4j "Unit" element.
     * @return false if this operation is not supported.
     */
    abstract protected boolean extractUnitData(Element xmlValue);
    
    /**
     * Apply XML data of the changed datapoint of a unit.
     * @param dpName - the realData point (English) name.
     * @param xmlValue - the XML value of the changed datapoint.
     * @return true if the datapoint was changed by this function. The modified value
     *         will be passed to the GuiRequestProcessor. Otherwise the modified data 
     *         point value will be ignored by the GuiRequestProcessor.            
     */
    abstract protected boolean applyUnitData(String dpName, Element xmlValue);
	
	/**
	 * Check whether the datapoint change should be passed to gui listeners.
	 * @param changeEvent the changed datapoint.
	 * @return true if the changing should be passed to gui listeners.
	 */
	protected boolean acceptChanging(DaoDataChangeEvent changeEvent) {
		// By default every change is passed on. Subclasses override this to filter.
		return true;
	}
    
    /**
     * Check whether the OM datapoint of a unit changed should be passed to gui listeners.
     * @param dp the OM datapoint of the changed dp of the changed unit.
     * @return true if the changing for this dp should be passed to gui listeners.
     */
    protected boolean acceptChanging(OMDatapoint dp) {
        return true;
    }
    
    /**
     * Check whether this unit accepted.
     * @param unitName unit name.
     * @param unit unit.
     * @return true if the unit should be proceeded normally or should be removed.
     */
    protected boolean accept(String unitName, SyncUnit unit) {
        // By default every unit is accepted. Subclasses decide which units become active.
        if(LOG.isDebugEnabled()) LOG.debug("accept("+unit+") always return true");
        return true;
    }

	/**
	 * Override in your subclass to set a different OM identifier.
	 * @return OM identifier.
	 */
	protected String getOMIdent() {
		return DEFAULT_OM_IDENT;
	}
	
	/**
	 * Override in your subclass to have a different timeout.
	 * @return timeout in milliseconds.
	 */
	protected long getOMJobTimeout() {
		return DEFAULT_OM_JOB_TIMEOUT;
	}
	
	/**
	 * Override in your subclass to have a different timeout.
	 * @return timeout in milliseconds.
	 */
	protected long getOMInitTimeout() {
		return DEFAULT_OM_INIT_TIMEOUT;
	}
	
	@Override
	public String toString() {
		// With the default identifier this gives, for example, "[OM Unit T/S on CONCERT_OMZ]".
		return "[OM Unit " + getUnitType() + "/" + getUnitSubType() + " on " + getOMIdent() + "]";
	}
	
}
