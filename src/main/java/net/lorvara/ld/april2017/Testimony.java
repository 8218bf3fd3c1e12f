/*
 * Holds one witness's account of a suspect and turns it into prose. The constructor marks a random
 * set of attributes as facts and a separate set as lies, with counts taken from the reporter's
 * reliability. create reads those marks: a fact gives the true bracket, a lie shifts the bracket
 * one step up, and most unknown attributes are left out. interrogate turns every lie into a fact,
 * so a later create call reports the true values. The renderer reads the public flags interrogated
 * and isBeingInterrogated.
 */
package net.lorvara.ld.april2017;

import java.util.Random;

public class Testimony {

	public static enum FACTS_LIES { UNKNOWN, FACT, LIE };
	
	public Face target;
	public Face reporter;
	/**
	 * Set by interrogate; the renderer shows it in the title and marks the interrogate option as
	 * already used.
	 */
	public boolean interrogated = false;
	/**
	 * Set by the renderer when an interrogation starts; nothing in this class clears it.
	 */
	public boolean isBeingInterrogated = false;
	
	/**
	 * Indexed by FactList ordinal; only the first FactList.values().length slots are ever set to
	 * FACT or LIE, and the rest stay UNKNOWN.
	 */
	public FACTS_LIES[] facts = new FACTS_LIES[ 20 ];
	public static enum FactList {Gender, Height, Weight, Hair, HairColour, FaceShape, FaceColor, BadLifeChoice, Age};


	/**
	 * LIE slots become FACT while UNKNOWN slots stay unknown, so interrogation corrects the
	 * statement but never adds attributes to it.
	 */
	public void interrogate() {
		for ( int i=0; i<facts.length; i++ ) {
			if (  facts[i] == FACTS_LIES.LIE ) {
				facts[i] = FACTS_LIES.FACT;
			}
		}
		interrogated = true;
	}
	
	public Testimony( Face target, Face reporter, Random r ) {
		this.target = target;
		this.reporter = reporter;

		
		// Clear facts
		for ( int i=0; i<facts.length; i++ ) {
			facts[i] = FACTS_LIES.UNKNOWN;
		}
	
		// Facts and lies
		int i = 0;
		// Draws random slots until reliability.facts distinct ones are FACT; a draw that hits an
		// already set slot is retried, so the loops only finish when facts plus lies is at most
		// the nine FactList entries.
		while ( i < reporter.reliability.facts ) {
			int rand = r.nextInt( FactList.values().length );
			if ( facts[rand] == FACTS_LIES.UNKNOWN ) {
				facts[rand] = FACTS_LIES.FACT;
				i++;
			}
		}
		System.out.println("Added " + i + " facts.");
		
		i = 0;
		// Lies only take slots that are still UNKNOWN, so no slot is ever both fact and lie.
		while ( i < reporter.reliability.lies ) {
			int rand = r.nextInt( FactList.values().length );
			if ( facts[rand] == FACTS_LIES.UNKNOWN ) {
				facts[rand] = FACTS_LIES.LIE;
				i++;
			}
		}
		System.out.println("Added " + i + " lies.");
		
	}

	/**
	 * An index past 3 falls through to the failure text; create clamps the weight index to 3, so
	 * it never reaches that text.
	 */
	public String getWeightEstimate( int i ) {
		switch ( i ) {
			case 0:return "really skinny";
			case 1:return "about average weight";
			case 2:return "a little larger than average";
			case 3:return "HUUUUGE!";
		}
		return "(failed)";
	}

	/**
	 * For example 65 gives 0, 75 gives 1, 85 gives 2 and 90 or more gives 3.
	 */
	public int getWeightIndex( int weight ) {
		if ( weight < 70 ) return 0; 
		if ( weight < 80 ) return 1; 
		if ( weight < 90 ) return 2; 
		return 3;
	}	
	
	public String getHeightEstimate( int i ) {
		switch ( i ) {
			case 0:return "very short";
			case 1:return "shorter than average";
			case 2:return "about average height";
			case 3:return "tall";
			case 4:return "NBA player tall";
		}
		// Reached for index 5, which create produces when a lie adds 1 to the top bracket, e.g.
		// height 195.
		return "tree shaped";
	}

	/**
	 * Height 175 gives bracket 2, about average height; as a lie it becomes 3, tall.
	 */
	public int getHeightIndex( int height ) {
		if ( height < 160 ) return 0; 
		if ( height < 170 ) return 1; 
		if ( height < 180 ) return 2; 
		if ( height < 190 ) return 3; 
		return 4;
	}	

	/**
	 * UNKNOWN also yields 1, but create only calls this after checking that the slot is not
	 * UNKNOWN.
	 */
	public int getLieAdjuster( FACTS_LIES fact ) {
		if ( fact == FACTS_LIES.FACT ) return 0;
		return 1;
	}
	

	public String getGrammar( Face.GENDER gender, boolean knowGender ) {
		if ( knowGender == false ) {
			return "were";
		} else {
			return "was";
		}
	}	

	public String getDescriptionForBadLifeChoices( Face.BAD_LIFE_CHOICES choice ) {
		switch ( choice ) {
			case None: return "---";
			case MagnumPI: return "had a mustache like that detective on TV, Magnum PI";
			case ISIS: return "had a dodgy beard";
			case Earrings: return "had earrings";
			case Kitty: return "had whiskers for some odd reason";
			case MusicTechnician: return "had a funny, spiral mustache";
			case Glasses: return "wore glasses"; 
			case Sunglasses: return "wore sunglasses"; 
		}
		return "---";
	}

	public int getAgeIndex( int age ) {
		if ( age < 20 ) return 0;
		if ( age < 30 ) return 1;
		if ( age < 40 ) return 2;
		return 3;
	}	

	/**
	 * The first argument is the reporter's bracket and the second the target's: reporter 35
	 * (bracket 2) and target 25 (bracket 1) gives younger than me.
	 */
	public String getAgeReference( int ageIndex, int ageIndex2 ) {
		if ( ageIndex == ageIndex2 ) return "the same age as me"; 
		if ( ageIndex > ageIndex2 ) return "younger than me"; 
		if ( ageIndex2 > ageIndex ) return "older than me"; 
		
		return "SOME AGE";
	}
	
	/**
	 * r supplies height, weight, hair and bad life choice, while the age sentence compares
	 * reporter and target; the gender words come from the possibly flipped gender, or become they,
	 * their and were when gender is unknown.
	 */
	public String create( Face r ) {

		StringBuilder s = new StringBuilder();
		
		/*
		 * GENDER
		 */
		
		boolean knowGender = facts[FactList.Gender.ordinal()] != FACTS_LIES.UNKNOWN; 
		
		// Assume truth
		Face.GENDER useThisGender = target.gender;
		
		// If they are lying just reverse the facts
		// Assume opposite...
		if ( facts[FactList.Gender.ordinal()] == FACTS_LIES.LIE ) {			
			// A lie flips the gender of r: male becomes female and anything else becomes male.
			useThisGender = r.gender == Face.GENDER.Male ? Face.GENDER.Female : Face.GENDER.Male;
		}
		String gender = useThisGender.designator;
		String genderdesignator = useThisGender.pronouns;
		String genderpossessive = useThisGender.possesive;
		String genderGrammar = "was";
		
		if ( knowGender == false ) {
			gender = "(I don't know)";
			genderdesignator = "they";
			genderpossessive = "their";
			genderGrammar = "were";
		}
		
		if ( facts[FactList.Gender.ordinal()] != FACTS_LIES.UNKNOWN ) {
			s.append( "I'm sure it was a " + gender + ". "); 
		} else {
			s.append( "I couldn't tell if it was a man or a woman. "); 
		}
		
		if ( facts[FactList.Height.ordinal()] != FACTS_LIES.UNKNOWN ) {
			s.append( genderdesignator + " " + genderGrammar + " " + 
			getHeightEstimate( getHeightIndex(r.height) + getLieAdjuster(facts[FactList.Height.ordinal()]) ) + ", ");
		}
		
		if ( facts[FactList.Weight.ordinal()] != FACTS_LIES.UNKNOWN ) {
			// Clamped like the hair, so a lie about the heaviest bracket stays on the scale.
			s.append( genderdesignator + " " + genderGrammar + " " + 
			getWeightEstimate( Math.min( 3, getWeightIndex(r.weight) + getLieAdjuster(facts[FactList.Weight.ordinal()] ))) + ". ");
		}
		
		// A lie moves to the next HAIR_COLOUR constant, clamped at the last one so the array index
		// stays in range.
		if ( facts[FactList.HairColour.ordinal()] != FACTS_LIES.UNKNOWN ) {
			s.append( "Oh and " + Face.HAIR_COLOUR.values()[
									Math.min( 
											Face.HAIR_COLOUR.values().length-1,
											r.hairColour.ordinal() + getLieAdjuster( facts[FactList.HairColour.ordinal()] )
											) 
								  ] + " hair. " );			
		}

		if ( facts[FactList.Hair.ordinal()] != FACTS_LIES.UNKNOWN ) {
			s.append( "Oh and " + Face.HAIR_SHAPES.values()[
									Math.min( 
											Face.HAIR_SHAPES.values().length-1,
											r.hairStyle.ordinal() + getLieAdjuster( facts[FactList.Hair.ordinal()] )
											) 
								  ] + " hair. " );			
		}
		
		// Only FACT passes, so the lie adjuster here is always 0 and the lookup uses the choice's
		// own ordinal; None prints nothing.
		if ( facts[FactList.BadLifeChoice.ordinal()] == FACTS_LIES.FACT ){
			if ( r.accessoriesAndBadLifeChoices != Face.BAD_LIFE_CHOICES.None  ) {
				s.append( "Also, " + genderdesignator + " " + 
						getDescriptionForBadLifeChoices( 
							Face.BAD_LIFE_CHOICES.values()[
							                          r.accessoriesAndBadLifeChoices.ordinal() + 
							                          getLieAdjuster( facts[FactList.BadLifeChoice.ordinal()] )
							                          ] 
								) + " ");
			}
		}
		
		// The age sentence is appended whatever the Age slot holds.
		s.append( "I think " + genderdesignator + " " + 
				genderGrammar + " " +
				getAgeReference( getAgeIndex( reporter.age ), getAgeIndex( target.age )));
			
			
		s.append("\n");
		s.append("\n");
		
		return s.toString(); 
		
		
	}

	public Face getReporter() {
		return reporter;
	}
	
}
